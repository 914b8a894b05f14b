// Replacement for the app's back end (a stand-in, not the real server): country, state and district lists from the catalogue.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.given;
import static backend.BackendServer.toInt;
import static backend.Catalogue.integer;
import static backend.Catalogue.text;
import static backend.Json.obj;

final class RegionRoutes {

    private RegionRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "user/getCountry", false, r -> countries(s));
        s.route("POST", "user/getState", false, r -> states(s, r));
        s.route("POST", "user/getDistrict", false, r -> districts(s, r));
    }

    /** E13: every country; flag as an absolute URL. */
    static Reply countries(BackendServer s) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : s.catalogue.table("countries")) {
            out.add(obj("id", integer(c, "id"), "name", text(c, "name"), "flag", s.fileUrl(text(c, "flag")),
                    "telephone_code", text(c, "telephone_code"), "country_code", text(c, "country_code")));
        }
        return Reply.ok("Country list", out);
    }

    /** E14: the states of a country (empty when it has none). */
    static Reply states(BackendServer s, Request r) {
        List<Object> out = new ArrayList<>();
        for (JsonObject st : s.catalogue.rows("states", "country_id", toInt(given(r.param("country_id"))))) {
            out.add(obj("id", integer(st, "id"), "name", text(st, "name")));
        }
        return Reply.ok("State list", out);
    }

    /** E15: the districts of a state (of that country, when given). */
    static Reply districts(BackendServer s, Request r) {
        Integer countryId = toInt(given(r.param("country_id")));
        List<Object> out = new ArrayList<>();
        for (JsonObject d : s.catalogue.rows("districts", "state_id", toInt(given(r.param("state_id"))))) {
            if (countryId != null && !countryId.equals(integer(s.catalogue.row("states", integer(d, "state_id")), "country_id"))) continue;
            out.add(obj("id", integer(d, "id"), "name", text(d, "name")));
        }
        return Reply.ok("District list", out);
    }
}
