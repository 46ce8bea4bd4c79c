/*
 * Checks how web requests are routed: a GET to a client route without a file extension returns the
 * index page, while REST paths, missing files and other methods fall through to a normal 404.
 */
package org.bravotia.employeerostering.standalone;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;

import io.quarkus.test.junit.QuarkusTest;
import org.junit.jupiter.api.Test;

@QuarkusTest
class WebConfigTest {

    @Test
    void clientRoutesGetTheIndexPage() {
        given().get("/skills").then().statusCode(200).body(containsString("<title>Employee rostering</title>"));
        // A nested client route gets the same index page, which also links the Swagger UI.
        given().get("/tenant/1/roster").then().statusCode(200).body(containsString("swagger-ui.html"));
    }

    @Test
    void restFilesAndOtherMethodsPassOn() {
        // Unknown REST paths get the JSON error body with NotFoundException, not the index page.
        given().get("/rest/no-such-resource").then().statusCode(404)
                .body("exceptionClass", equalTo("javax.ws.rs.NotFoundException"));
        given().get("/no-such-file.js").then().statusCode(404);
        // Only GET is routed to the index page, so a POST to a client route gives 404.
        given().post("/skills").then().statusCode(404);
    }
}
