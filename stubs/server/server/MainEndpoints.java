/*
 * Handlers read and change the shared State: statuses 1, 6 and 5 count as running, 0 as cancelled
 * and any other as finished. currentTrip uses the driver's first running trip; with none, it
 * reports status 1 and zero counts. Aboard counts passengers with status 2, and paid counts those
 * whose payType is not 0. tripPosition stores coordinates only on the driver's own running trip
 * and answers isUpload as the text "true" or "false". ordersByDate groups trips by the first ten
 * characters of departureTime, latest date first, with trips that have no departure time under "".
 * The admin paths need no session, and a non-numeric number field makes them answer 500.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The main screen: the driver record, the published version, online status, the current trip
 * with its counts, position uploads and the driver's orders grouped by date. The admin paths set
 * what a run or test needs (a driver banned or enabled, the published version).
 */
class MainEndpoints {
    static void register() {
        Map<String, ApiServer.Endpoint> routes = ApiServer.routes;
        routes.put("/app/version", request -> ApiServer.envelope(ApiServer.OK, "", ApiServer.state.version));
        routes.put("/driver/status", ApiServer.signedIn(MainEndpoints::status));
        routes.put("/driver/online", ApiServer.signedIn((driver, request) -> lineStatus(driver, 1)));
        routes.put("/driver/offline", ApiServer.signedIn((driver, request) -> lineStatus(driver, 0)));
        routes.put("/driver/position", ApiServer.signedIn(MainEndpoints::driverPosition));
        routes.put("/trip/current", ApiServer.signedIn(MainEndpoints::currentTrip));
        routes.put("/trip/position", ApiServer.signedIn(MainEndpoints::tripPosition));
        routes.put("/orders/by-date", ApiServer.signedIn(MainEndpoints::ordersByDate));
        routes.put("/admin/driver", MainEndpoints::setDriver);
        routes.put("/admin/version", MainEndpoints::setVersion);
    }

    static Object status(State.Driver driver, ApiServer.Request request) {
        Map<String, Object> data = new HashMap<>();
        data.put("userInfo", driver);
        return ApiServer.envelope(ApiServer.OK, "", data);
    }

    static Object lineStatus(State.Driver driver, int status) {
        driver.lineStatus = status;
        return ApiServer.envelope(ApiServer.OK, status == 1 ? "已上线" : "已下线", null);
    }

    static Object driverPosition(State.Driver driver, ApiServer.Request request) {
        driver.latitude = request.number("latitude");
        driver.longitude = request.number("longitude");
        driver.address = request.get("address");
        Map<String, Object> data = new HashMap<>();
        data.put("latitude", driver.latitude);
        data.put("longitude", driver.longitude);
        return ApiServer.envelope(ApiServer.OK, "", data);
    }

    /** A trip still running: taking passengers, picking up or departed. */
    static boolean running(State.Trip trip) {
        return running(trip.strokeStatus);
    }

    static State.Trip runningTrip(State.Driver driver) {
        for (State.Trip trip : ApiServer.state.trips) {
            if (trip.driverPhone.equals(driver.mobile) && running(trip)) {
                return trip;
            }
        }
        return null;
    }

    static Object currentTrip(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = runningTrip(driver);
        Map<String, Object> data = new HashMap<>();
        data.put("driverTradeNo", trip == null ? "" : trip.driverTradeNo);
        data.put("strokeStatus", trip == null ? 1 : trip.strokeStatus);
        int aboard = 0;
        int paid = 0;
        for (State.Passenger passenger : trip == null ? new ArrayList<State.Passenger>() : trip.passengers) {
            aboard += passenger.status == 2 ? 1 : 0;
            paid += passenger.payType != 0 ? 1 : 0;
        }
        data.put("confirmCount", aboard);
        data.put("havePayCount", paid);
        return ApiServer.envelope(ApiServer.OK, "", data);
    }

    static Object tripPosition(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = OrderEndpoints.trip(driver, request);
        boolean upload = trip != null && running(trip);
        if (upload) {
            trip.latitude = request.number("latitude");
            trip.longitude = request.number("longitude");
        }
        Map<String, Object> data = new HashMap<>();
        data.put("isUpload", String.valueOf(upload));
        return ApiServer.envelope(ApiServer.OK, "", data);
    }

    static String statusText(int status) {
        return running(status) ? "未完成" : status == 0 ? "已取消" : "已完成";
    }

    static boolean running(int status) {
        return status == 1 || status == 6 || status == 5;
    }

    static Object ordersByDate(State.Driver driver, ApiServer.Request request) {
        Map<String, List<Map<String, Object>>> byDate = new TreeMap<>((a, b) -> b.compareTo(a));
        for (State.Trip trip : ApiServer.state.trips) {
            if (!trip.driverPhone.equals(driver.mobile)) {
                continue;
            }
            int passengers = 0;
            for (State.Passenger passenger : trip.passengers) {
                passengers += passenger.seats;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("driverTradeNo", trip.driverTradeNo);
            item.put("passengerNumber", passengers);
            item.put("startCity", trip.startCity);
            item.put("endCity", trip.endCity);
            item.put("startAddress", trip.startAddress);
            item.put("endAddress", trip.endAddress);
            item.put("price", trip.price);
            item.put("createTime", trip.createTime);
            item.put("departureTime", trip.departureTime);
            item.put("strokeStatus", trip.strokeStatus);
            item.put("strokeSatusDesc", statusText(trip.strokeStatus));
            String date = trip.departureTime == null ? "" : trip.departureTime.substring(0, 10);
            byDate.computeIfAbsent(date, key -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> days = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> day : byDate.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("time", day.getKey());
            group.put("list", day.getValue());
            days.add(group);
        }
        return ApiServer.envelope(ApiServer.OK, "", days);
    }

    /** For runs and tests: phone, and driverIsEnable (0 banned, 1 enabled). */
    static Object setDriver(ApiServer.Request request) {
        State.Driver driver = ApiServer.state.drivers.get(request.get("phone"));
        if (driver == null) {
            return ApiServer.envelope(404, "没有该司机", null);
        }
        if (request.get("driverIsEnable") != null) {
            driver.driverIsEnable = Integer.parseInt(request.get("driverIsEnable"));
        }
        return ApiServer.envelope(ApiServer.OK, "", driver);
    }

    /** For runs and tests: updateVersion, updateDescription, updateUrl, updateFlag. */
    static Object setVersion(ApiServer.Request request) {
        State.Version version = ApiServer.state.version;
        version.updateVersion = request.get("updateVersion");
        version.updateDescription = request.get("updateDescription") == null ? "" : request.get("updateDescription");
        version.updateUrl = request.get("updateUrl") == null ? "" : request.get("updateUrl");
        version.updateFlag = request.get("updateFlag") == null ? 0 : Integer.parseInt(request.get("updateFlag"));
        return ApiServer.envelope(ApiServer.OK, "", version);
    }
}
