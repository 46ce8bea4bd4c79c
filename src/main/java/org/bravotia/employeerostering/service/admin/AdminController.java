/*
 * Maps a POST to /rest/admin/reset onto AdminService.reset, which empties the store and reruns the
 * generator's setup.
 */
package org.bravotia.employeerostering.service.admin;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;
import javax.ws.rs.POST;
import javax.ws.rs.Path;

@Path("/rest/admin")
@ApplicationScoped
public class AdminController {

    @Inject
    AdminService adminService;

    @POST
    @Path("/reset")
    public void reset() {
        adminService.reset();
    }
}
