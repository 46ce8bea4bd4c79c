/*
 * Reads the initial-data mode and an optional time zone from MicroProfile config for the roster
 * generator.
 */
package org.bravotia.employeerostering.service.admin;

import java.time.ZoneId;
import java.util.Optional;

import javax.enterprise.context.ApplicationScoped;

import org.eclipse.microprofile.config.inject.ConfigProperty;

@ApplicationScoped
public class SystemPropertiesRetriever {

    public static final String DEMO_DATA = "DEMO_DATA";

    /**
     * Falls back to DEMO_DATA when the property is unset, so demo data is seeded by default.
     */
    @ConfigProperty(name = "bravotia.generator.initial.data", defaultValue = DEMO_DATA)
    String demoData;

    @ConfigProperty(name = "bravotia.generator.timeZoneId")
    Optional<String> zoneId;

    public String getDemoData() {
        return demoData;
    }

    /** The configured time zone, else the system's. */
    public ZoneId determineZoneId() {
        // An id that ZoneId.of cannot parse throws DateTimeException and does not fall back to the
        // system zone.
        return zoneId.map(ZoneId::of).orElse(ZoneId.systemDefault());
    }
}
