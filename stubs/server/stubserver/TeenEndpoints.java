package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The teen-mode videos: the server's own small catalogue (stubs/server/teen/catalogue.txt), each
 * video and cover served at a URL of the server's, listed a page at a time as the app asks.
 */
class TeenEndpoints {

    /** The catalogue's folder; the start and the tests run in the project's root. */
    private static final Path FOLDER = Paths.get("stubs", "server", "teen");

    static void register(StubServer server) {
        List<JsonObject> videos = catalogue(server);
        server.on("contact/teenager/getVideoList", call -> {
            int limit = Math.max(1, call.integer("limit", 20));
            int page = Math.max(1, call.integer("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(videos.size(), page * limit); i++) {
                list.add(videos.get(i));
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", videos.size());
            data.add("data", list);
            data.addProperty("member_id", String.valueOf(call.user.id));
            data.addProperty("page", page);
            return data;
        });
    }

    /** TeenVideoBean's videos: title, attachment_id (the video's URL) and video_cover. */
    private static List<JsonObject> catalogue(StubServer server) {
        List<JsonObject> videos = new ArrayList<>();
        try {
            for (String line : java.nio.file.Files.readAllLines(FOLDER.resolve("catalogue.txt"), StandardCharsets.UTF_8)) {
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] fields = line.split("\t");
                JsonObject video = new JsonObject();
                video.addProperty("title", fields[0]);
                video.addProperty("attachment_id", served(server, fields[1]));
                video.addProperty("video_cover", served(server, fields[2]));
                videos.add(video);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return videos;
    }

    private static String served(StubServer server, String fileName) throws IOException {
        return server.url() + server.files.put(fileName, java.nio.file.Files.readAllBytes(FOLDER.resolve(fileName)));
    }
}
