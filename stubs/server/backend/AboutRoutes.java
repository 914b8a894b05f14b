// Replacement for the app's back end (a stand-in, not the real server): the About / Contact settings from the catalogue.
package backend;

import com.google.gson.JsonObject;

import static backend.Catalogue.text;
import static backend.Json.obj;

final class AboutRoutes {

    private AboutRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "user/settingsList", false, r -> settings(s));
    }

    /** E44: about (HTML), contact, email, address. */
    static Reply settings(BackendServer s) {
        JsonObject st = s.catalogue.record("settings");
        return Reply.ok("Settings", obj("about", text(st, "about"), "contact", text(st, "contact"),
                "email", text(st, "email"), "address", text(st, "address")));
    }
}
