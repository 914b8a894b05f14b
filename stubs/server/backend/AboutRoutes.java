// Replacement for the app's back end (a stand-in, not the real server): the About / Contact settings and Remote Config's values from the catalogue.
package backend;

import com.google.gson.JsonObject;

import static backend.Catalogue.text;
import static backend.Json.obj;

final class AboutRoutes {

    private AboutRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", "user/settingsList", false, r -> settings(s));
        s.route("GET", "remote_config", false, r -> remoteConfig(s));
    }

    /** E44: about (HTML), contact, email, address. */
    static Reply settings(BackendServer s) {
        JsonObject st = s.catalogue.record("settings");
        return Reply.ok("Settings", obj("about", text(st, "about"), "contact", text(st, "contact"),
                "email", text(st, "email"), "address", text(st, "address")));
    }

    /** Remote Config's values, set outside the app; its addresses resolved against where the server listens. */
    static Reply remoteConfig(BackendServer s) {
        JsonObject values = s.catalogue.record("remote_config").deepCopy();
        for (String key : new String[] {"base_url", "image_base_url"}) {
            values.addProperty(key, s.baseUrl + text(values, key));
        }
        return Reply.ok("Remote Config", values);
    }
}
