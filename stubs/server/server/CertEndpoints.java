/*
 * Licence records are keyed by driver mobile and created at status 0 on first read. submit
 * replaces the whole record from the JSON body and forces status 2, and review acts on status 2
 * only. Neither review nor agents checks a session. upload reads the body as ISO-8859-1 so that
 * bytes pass through unchanged, splits it on the boundary, and saves the first "file" part under a
 * random UUID name, dropping the blank header line and the trailing CRLF. file serves only names
 * made of word characters or hyphens ending in .jpg.
 */
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Driver certification: the licence record of each driver (status 0 new, 2 under review once
 * submitted, 1 approved or 3 rejected by the review, which also sets the driver's certification
 * flags), the real-name check, photo upload and the agents a driver can join.
 */
class CertEndpoints {
    private static final Gson gson = new Gson();
    /** Uploaded photos, served back by name. */
    private static final File UPLOADS = new File(System.getProperty("java.io.tmpdir"), "pcsj-uploads");

    static void register() {
        ApiServer.routes.put("/cert/licence", CertEndpoints::licence);
        ApiServer.routes.put("/cert/submit", CertEndpoints::submit);
        ApiServer.routes.put("/cert/realname", CertEndpoints::realName);
        ApiServer.routes.put("/admin/cert/review", CertEndpoints::review);
        ApiServer.routes.put("/upload/image", CertEndpoints::upload);
        ApiServer.routes.put("/upload/file", CertEndpoints::file);
        ApiServer.routes.put("/agents", request -> ApiServer.envelope(ApiServer.OK, "", ApiServer.state.agents));
    }

    /** The driver's record; a new driver has a status-0 one. */
    private static State.Licence record(State.Driver driver) {
        return ApiServer.state.licences.computeIfAbsent(driver.mobile, phone -> new State.Licence());
    }

    static Object licence(ApiServer.Request request) {
        State.Driver driver = ApiServer.driver(request);
        return driver == null ? ApiServer.unauthorized() : ApiServer.envelope(ApiServer.OK, "", record(driver));
    }

    /** Stores the sent record (JSON body) as under review. */
    static Object submit(ApiServer.Request request) {
        State.Driver driver = ApiServer.driver(request);
        if (driver == null) {
            return ApiServer.unauthorized();
        }
        State.Licence licence = gson.fromJson(new String(request.body, StandardCharsets.UTF_8), State.Licence.class);
        licence.authenStatus = 2;
        ApiServer.state.licences.put(driver.mobile, licence);
        return ApiServer.envelope(ApiServer.OK, "提交成功", null);
    }

    /** Records the driver's real name and ID card number. */
    static Object realName(ApiServer.Request request) {
        State.Driver driver = ApiServer.driver(request);
        if (driver == null) {
            return ApiServer.unauthorized();
        }
        String name = request.get("name");
        String idsn = request.get("idsn");
        if (name == null || name.trim().isEmpty() || idsn == null || idsn.trim().isEmpty()) {
            return ApiServer.envelope(1000, "请输入姓名和身份证号", null);
        }
        driver.name = name.trim();
        driver.idsn = idsn.trim();
        driver.realNameAuth = 1;
        return ApiServer.envelope(ApiServer.OK, "实名认证成功", null);
    }

    /**
     * For runs and tests, the reviewer's decision on a record under review: form "phone" and
     * "status" (1 approve, 3 reject). Approval certifies the driver (real name and driver).
     */
    static Object review(ApiServer.Request request) {
        State.Driver driver = ApiServer.state.drivers.get(request.get("phone"));
        State.Licence licence = driver == null ? null : ApiServer.state.licences.get(driver.mobile);
        if (licence == null || licence.authenStatus != 2) {
            return ApiServer.envelope(1000, "没有待审核的认证", null);
        }
        boolean approved = "1".equals(request.get("status"));
        licence.authenStatus = approved ? 1 : 3;
        driver.driverAuth = approved ? 1 : 0;
        if (approved) {
            driver.realNameAuth = 1;
        }
        return ApiServer.envelope(ApiServer.OK, approved ? "已通过" : "已驳回", null);
    }

    /** Stores the multipart part "file" and answers the URL it is served at. */
    static Object upload(ApiServer.Request request) {
        if (ApiServer.driver(request) == null) {
            return ApiServer.unauthorized();
        }
        String type = String.valueOf(request.header("Content-Type"));
        int at = type.indexOf("boundary=");
        String body = new String(request.body, StandardCharsets.ISO_8859_1);
        for (String part : at < 0 ? new String[0] : body.split(Pattern.quote("--" + type.substring(at + 9)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd > 0 && part.substring(0, headEnd).contains("name=\"file\"") && part.length() > headEnd + 6) {
                String name = UUID.randomUUID() + ".jpg";
                try {
                    UPLOADS.mkdirs();
                    Files.write(new File(UPLOADS, name).toPath(),
                            part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                Map<String, Object> data = new HashMap<>();
                data.put("url", "http://127.0.0.1:" + ApiServer.PORT + "/upload/file?name=" + name);
                return ApiServer.envelope(ApiServer.OK, "上传成功", data);
            }
        }
        return ApiServer.envelope(1000, "请选择图片", null);
    }

    /** An uploaded photo's bytes, by "name"; null (not found) for an unknown name. */
    static Object file(ApiServer.Request request) {
        String name = request.get("name");
        File file = new File(UPLOADS, String.valueOf(name));
        try {
            return name != null && name.matches("[\\w-]+\\.jpg") && file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
