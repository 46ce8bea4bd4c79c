package org.bravotia.employeerostering;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;

import java.util.HashMap;
import java.util.Map;

import io.restassured.http.ContentType;
import io.restassured.specification.RequestSpecification;

/** Calls of the REST API that the tests share. */
public final class RestSupport {

    private RestSupport() {
    }

    public static RequestSpecification json() {
        return given().contentType(ContentType.JSON);
    }

    /** A new tenant whose draft starts on Monday 2027-01-04 and lasts a week. */
    public static int newTenant(String timeZone) {
        return json().body(Map.of("tenant", Map.of("name", "Tenant in " + timeZone), "timeZone", timeZone,
                "firstDraftDate", "2027-01-04", "publishLength", 7, "draftLength", 7))
                .post("/rest/tenant").then().statusCode(200).extract().path("id");
    }

    /** Posts the entity and answers its id, as the body names related entities: {"id": id}. */
    public static Map<String, Object> create(int tenantId, String path, Map<String, Object> body) {
        Map<String, Object> created = json().body(body).post("/rest/tenant/" + tenantId + "/" + path)
                .then().statusCode(200).extract().as(Map.class);
        return Map.of("id", created.get("id"));
    }

    /** Creates, lists, reads, updates one field of and deletes one of the tenant's entities; answers what was created. */
    public static Map<String, Object> crud(int tenantId, String path, Map<String, Object> body, String field, Object value) {
        String base = "/rest/tenant/" + tenantId + "/" + path;
        Map<String, Object> created = json().body(body).post(base).then().statusCode(200).extract().as(Map.class);
        Object id = created.get("id");
        json().get(base).then().statusCode(200).body("id", hasItem(id));
        json().get(base + "/" + id).then().statusCode(200).body("id", equalTo(id));
        Map<String, Object> changed = new HashMap<>(created);
        changed.put(field, value);
        json().body(changed).put(base).then().statusCode(200).body(field, equalTo(value));
        json().get(base + "/" + id).then().statusCode(200).body(field, equalTo(value));
        json().delete(base + "/" + id).then().statusCode(204);
        json().get(base + "/" + id).then().statusCode(404);
        return created;
    }

    /** Waits, at most 20 seconds, until the solver of the roster at that path stops. */
    public static void awaitNotSolving(String roster) throws InterruptedException {
        for (int i = 0; i < 100 && !json().get(roster + "/status").asString().contains("NOT_SOLVING"); i++) {
            Thread.sleep(200);
        }
        json().get(roster + "/status").then().body(equalTo("\"NOT_SOLVING\""));
    }
}
