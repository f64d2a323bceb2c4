package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A login on a new device: the server knows the devices each user has logged in from (a user's
 * first login or registration keeps its device), asks for a face check when a known user logs in
 * from another, and keeps that device once the check's order comes back. The face check itself is
 * WeBank's service (its SDK's stand-in reports the check passed for the order it was handed).
 */
class DeviceEndpoints {

    /** A face check's order: whose it is and the device that asked for it. */
    private static class Order {
        final int userId;
        final String device;

        Order(int userId, String device) {
            this.userId = userId;
            this.device = device;
        }
    }

    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        server.on("contact/member/deviceGetFaceid", call -> {
            // DeviceGetFaceid.data: what the face SDK is started with
            String orderNo = "device" + call.user.id + "x" + Math.abs(RANDOM.nextLong());
            ORDERS.put(orderNo, new Order(call.user.id, call.device));
            String nonce = UUID.randomUUID().toString().replace("-", "");
            String faceId = UUID.randomUUID().toString().replace("-", "");
            JsonObject data = new JsonObject();
            data.addProperty("user_id", String.valueOf(call.user.id));
            data.addProperty("orderNo", orderNo);
            data.addProperty("faceid", faceId);
            data.addProperty("nonce_str", nonce);
            data.addProperty("license", "stub-face-licence");
            data.addProperty("sign", sha1(call.user.id + orderNo + faceId + nonce));
            return data;
        });
        server.on("contact/member/saveDeviceMark", call -> {
            // SaveDeviceMark.data.status: 1 the device is saved; 0 no check was asked for this order
            Order order = ORDERS.get(call.str("orderNo"));
            JsonObject data = new JsonObject();
            if (order == null || order.userId != call.user.id) {
                data.addProperty("status", 0);
                return data;
            }
            ORDERS.remove(call.str("orderNo"));
            call.user.devices.add(order.device);
            data.addProperty("status", 1);
            return data;
        });
    }

    /** The login answer's device_status: 0 logs in directly, 1 asks for a face check first. */
    static int deviceStatus(StubServer.Call call, Accounts.User user) {
        if (user.devices.isEmpty()) {
            user.devices.add(call.device);
        }
        return user.devices.contains(call.device) ? 0 : 1;
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
