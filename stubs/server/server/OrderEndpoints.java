/*
 * Trips are found by a linear scan on driverTradeNo, and driver paths see only their own trips;
 * anything else is refused with code 400. move guards each step: pickup goes from 1 to 6 and
 * depart from 6 to 5, both only when there are passengers, and depart then marks everyone aboard;
 * cancel goes from 1 or 6 to 0 only when there are none. book needs status 1 and the seats to fit
 * initSeat, so with initSeat 4 and three seats taken, two more are refused. page 1 returns the
 * driver's trips at indices 10 to 19, newest first. bindPhone reuses the number already held by a
 * caller/callee pair, else takes the smallest free "170" plus an eight-digit k.
 */
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Trips with their passenger orders: order map, detail, payments, trip lists, hotlines, and the passenger side.
 * A trip takes passengers (1), picks them up (6), departs (5) or is cancelled (0). The passenger
 * paths stand for the passenger app: booking a seat, paying online and getting aboard.
 */
class OrderEndpoints {
    static final int PAGE_SIZE = 10;

    static void register() {
        Map<String, ApiServer.Endpoint> routes = ApiServer.routes;
        routes.put("/trip/map", ApiServer.signedIn(OrderEndpoints::map));
        routes.put("/trip/detail", ApiServer.signedIn(OrderEndpoints::detail));
        routes.put("/trip/pickup", ApiServer.signedIn(OrderEndpoints::pickup));
        routes.put("/trip/depart", ApiServer.signedIn(OrderEndpoints::depart));
        routes.put("/trip/cancel", ApiServer.signedIn(OrderEndpoints::cancel));
        routes.put("/trip/drop-passenger", ApiServer.signedIn(OrderEndpoints::dropPassenger));
        routes.put("/trip/cash-pay", ApiServer.signedIn(OrderEndpoints::cashPay));
        routes.put("/trip/page", ApiServer.signedIn(OrderEndpoints::page));
        routes.put("/phone/bind", ApiServer.signedIn(OrderEndpoints::bindPhone));
        routes.put("/phone/release", ApiServer.signedIn(OrderEndpoints::releasePhone));
        routes.put("/hotlines", ApiServer.signedIn(OrderEndpoints::hotlines));
        routes.put("/passenger/book", OrderEndpoints::book);
        routes.put("/passenger/pay", OrderEndpoints::payOnline);
        routes.put("/passenger/aboard", OrderEndpoints::aboard);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static State.Trip trip(String driverTradeNo) {
        for (State.Trip trip : ApiServer.state.trips) {
            if (trip.driverTradeNo.equals(driverTradeNo)) {
                return trip;
            }
        }
        return null;
    }

    /** The driver's own trip of the request's driverTradeNo, or null. */
    static State.Trip trip(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = trip(request.get("driverTradeNo"));
        return trip != null && trip.driverPhone.equals(driver.mobile) ? trip : null;
    }

    static State.Passenger passenger(State.Trip trip, String passengerTradeNo) {
        for (State.Passenger passenger : trip.passengers) {
            if (passenger.passengerTradeNo.equals(passengerTradeNo)) {
                return passenger;
            }
        }
        return null;
    }

    static Object refused(String message) {
        return ApiServer.envelope(400, message, null);
    }

    static int seats(State.Trip trip, boolean aboardOnly) {
        int seats = 0;
        for (State.Passenger passenger : trip.passengers) {
            seats += !aboardOnly || passenger.status == 2 ? passenger.seats : 0;
        }
        return seats;
    }

    static Object map(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = trip(driver, request);
        if (trip == null) {
            return refused("没有该订单");
        }
        List<Map<String, Object>> waitList = new ArrayList<>();
        List<Map<String, Object>> backList = new ArrayList<>();
        for (State.Passenger passenger : trip.passengers) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("passengerTradeNo", passenger.passengerTradeNo);
            item.put("name", passenger.name);
            item.put("mobile", passenger.mobile);
            item.put("source", passenger.source);
            item.put("remark", passenger.remark == null ? "" : passenger.remark);
            item.put("startCity", trip.startCity);
            item.put("startAddress", passenger.startAddress);
            item.put("endCity", trip.endCity);
            item.put("endAddress", passenger.endAddress);
            item.put("startLatitude", passenger.startLatitude);
            item.put("startLongitude", passenger.startLongitude);
            (passenger.back ? backList : waitList).add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("driverTradeNo", trip.driverTradeNo);
        data.put("strokeStatus", trip.strokeStatus);
        data.put("haveConfirm", seats(trip, true));
        data.put("bookSeats", seats(trip, false));
        data.put("waitList", waitList);
        data.put("backList", backList);
        return ApiServer.envelope(ApiServer.OK, "", data);
    }

    static String payName(int payType) {
        return payType == 0 ? "未支付" : payType == 1 ? "在线支付" : "现金支付";
    }

    static Object detail(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = trip(driver, request);
        if (trip == null) {
            return refused("没有该订单");
        }
        double received = 0;
        double income = 0;
        List<Map<String, Object>> passengers = new ArrayList<>();
        for (State.Passenger passenger : trip.passengers) {
            received += passenger.price;
            income += passenger.payType != 0 ? passenger.price : 0;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("passengerTradeNo", passenger.passengerTradeNo);
            item.put("name", passenger.name);
            item.put("startAddress", passenger.startAddress);
            item.put("endAddress", passenger.endAddress);
            item.put("price", passenger.price);
            item.put("realPrice", passenger.payType != 0 ? passenger.price : 0);
            item.put("createTime", passenger.createTime);
            item.put("departureTime", trip.departureTime);
            item.put("payType", passenger.payType);
            item.put("payName", payName(passenger.payType));
            item.put("strokeStatus", trip.strokeStatus);
            passengers.add(item);
        }
        Map<String, Object> stroke = new LinkedHashMap<>();
        stroke.put("driverTradeNo", trip.driverTradeNo);
        stroke.put("startProvince", trip.startProvince);
        stroke.put("startCity", trip.startCity);
        stroke.put("startAddress", trip.startAddress);
        stroke.put("endProvince", trip.endProvince);
        stroke.put("endCity", trip.endCity);
        stroke.put("endAddress", trip.endAddress);
        stroke.put("price", trip.price);
        stroke.put("incomeAmount", income);
        stroke.put("receiveAmount", received);
        stroke.put("strokeSatus", MainEndpoints.statusText(trip.strokeStatus));
        stroke.put("createTime", trip.createTime);
        stroke.put("departureTime", trip.departureTime);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("stroke", stroke);
        data.put("passengerList", passengers);
        return ApiServer.envelope(ApiServer.OK, "", data);
    }

    /** Moves the trip from one status to the next, when the rule holds. */
    static Object move(State.Trip trip, int from, int to, boolean rule, String refusal) {
        if (trip == null || trip.strokeStatus != from || !rule) {
            return refused(refusal);
        }
        trip.strokeStatus = to;
        return ApiServer.envelope(ApiServer.OK, "", null);
    }

    static Object pickup(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = trip(driver, request);
        return move(trip, 1, 6, trip != null && !trip.passengers.isEmpty(), "暂无乘客预约，不能去接驾");
    }

    static Object depart(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = trip(driver, request);
        Object answer = move(trip, 6, 5, trip != null && !trip.passengers.isEmpty(), "当前订单不能发车");
        if (trip != null && trip.strokeStatus == 5) {
            for (State.Passenger passenger : trip.passengers) {
                passenger.status = 2;
            }
        }
        return answer;
    }

    static Object cancel(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = trip(driver, request);
        int from = trip != null && trip.strokeStatus == 6 ? 6 : 1;
        return move(trip, from, 0, trip != null && trip.passengers.isEmpty(), "已有乘客预约，不能取消订单");
    }

    static Object dropPassenger(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = trip(driver, request);
        State.Passenger passenger = trip == null ? null : passenger(trip, request.get("passengerTradeNo"));
        if (passenger == null || !(trip.strokeStatus == 1 || trip.strokeStatus == 6)) {
            return refused("不能剔除该乘客");
        }
        trip.passengers.remove(passenger);
        return ApiServer.envelope(ApiServer.OK, "", null);
    }

    static Object cashPay(State.Driver driver, ApiServer.Request request) {
        State.Trip trip = trip(driver, request);
        State.Passenger passenger = trip == null ? null : passenger(trip, request.get("passengerTradeNo"));
        if (passenger == null || passenger.payType != 0) {
            return refused("该乘客已支付或不存在");
        }
        passenger.payType = 2;
        return ApiServer.envelope(ApiServer.OK, "", null);
    }

    /** The driver's trips, newest first, PAGE_SIZE a page from page 0. */
    static Object page(State.Driver driver, ApiServer.Request request) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (int i = ApiServer.state.trips.size() - 1; i >= 0; i--) {
            State.Trip trip = ApiServer.state.trips.get(i);
            if (!trip.driverPhone.equals(driver.mobile)) {
                continue;
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("driverTradeNo", trip.driverTradeNo);
            item.put("strokeStatus", trip.strokeStatus);
            item.put("strokeSatusDesc", MainEndpoints.statusText(trip.strokeStatus));
            item.put("startCity", trip.startCity);
            item.put("startAddress", trip.startAddress);
            item.put("endCity", trip.endCity);
            item.put("endAddress", trip.endAddress);
            item.put("createTime", trip.createTime);
            item.put("departureTime", trip.departureTime);
            item.put("price", trip.price);
            mine.add(item);
        }
        int from = (int) request.number("page") * PAGE_SIZE;
        List<Map<String, Object>> page = from >= mine.size() ? new ArrayList<>()
                : mine.subList(from, Math.min(from + PAGE_SIZE, mine.size()));
        return ApiServer.envelope(ApiServer.OK, "", page);
    }

    /** A number for calls between caller and callee, sent with the country code 86. */
    static Object bindPhone(State.Driver driver, ApiServer.Request request) {
        String caller = request.get("callerPhone");
        String callee = request.get("calleePhone");
        if (callee == null || callee.isEmpty()) {
            return refused("乘客号码为空");
        }
        List<String> used = new ArrayList<>();
        for (State.PrivacyNumber bound : ApiServer.state.privacyNumbers) {
            if (bound.caller.equals(caller) && bound.callee.equals(callee)) {
                return ApiServer.envelope(ApiServer.OK, "", "86" + bound.number);
            }
            used.add(bound.number);
        }
        State.PrivacyNumber bound = new State.PrivacyNumber();
        for (int k = 1; bound.number == null || used.contains(bound.number); k++) {
            bound.number = String.format(Locale.ROOT, "170%08d", k);
        }
        bound.caller = caller;
        bound.callee = callee;
        ApiServer.state.privacyNumbers.add(bound);
        return ApiServer.envelope(ApiServer.OK, "", "86" + bound.number);
    }

    static Object releasePhone(State.Driver driver, ApiServer.Request request) {
        ApiServer.state.privacyNumbers.removeIf(bound -> bound.number.equals(request.get("number")));
        return ApiServer.envelope(ApiServer.OK, "", null);
    }

    /** The hotlines grouped by province, in the order the provinces first appear. */
    static Object hotlines(State.Driver driver, ApiServer.Request request) {
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (State.Hotline hotline : ApiServer.state.hotlines) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("city", hotline.city);
            item.put("code", hotline.code);
            item.put("phone", hotline.phone);
            groups.computeIfAbsent(hotline.province, key -> new ArrayList<>()).add(item);
        }
        return ApiServer.envelope(ApiServer.OK, "", new ArrayList<>(groups.values()));
    }

    /**
     * Passenger side: books seats on a trip taking passengers. Fields: driverTradeNo, name,
     * mobile, seats, startAddress, endAddress, startLatitude, startLongitude, remark, source (4 at
     * a station), back (true for the return leg). Answers the passengerTradeNo.
     */
    static Object book(ApiServer.Request request) {
        State.Trip trip = trip(request.get("driverTradeNo"));
        State.Passenger passenger = new State.Passenger();
        passenger.seats = request.get("seats") == null ? 1 : Integer.parseInt(request.get("seats"));
        if (trip == null || trip.strokeStatus != 1 || seats(trip, false) + passenger.seats > trip.initSeat) {
            return refused("该行程不能预约");
        }
        passenger.passengerTradeNo = "P" + ApiServer.state.nextTradeNo++;
        passenger.name = request.get("name") == null ? "" : request.get("name");
        passenger.mobile = request.get("mobile");
        passenger.startAddress = request.get("startAddress");
        passenger.endAddress = request.get("endAddress");
        passenger.startLatitude = request.number("startLatitude");
        passenger.startLongitude = request.number("startLongitude");
        passenger.remark = request.get("remark") == null ? "" : request.get("remark");
        passenger.source = (int) request.number("source");
        passenger.back = "true".equals(request.get("back"));
        passenger.price = trip.price * passenger.seats;
        passenger.createTime = now();
        trip.passengers.add(passenger);
        return ApiServer.envelope(ApiServer.OK, "", passenger.passengerTradeNo);
    }

    /** A passenger order of any trip, by the request's passengerTradeNo, or null. */
    static State.Passenger passenger(ApiServer.Request request) {
        for (State.Trip trip : ApiServer.state.trips) {
            State.Passenger passenger = passenger(trip, request.get("passengerTradeNo"));
            if (passenger != null) {
                return passenger;
            }
        }
        return null;
    }

    /** Passenger side: pays the order (passengerTradeNo) online. */
    static Object payOnline(ApiServer.Request request) {
        State.Passenger passenger = passenger(request);
        if (passenger == null || passenger.payType != 0) {
            return refused("没有该乘客订单或已支付");
        }
        passenger.payType = 1;
        return ApiServer.envelope(ApiServer.OK, "", null);
    }

    /** Passenger side: the passenger of the order (passengerTradeNo) confirms being aboard. */
    static Object aboard(ApiServer.Request request) {
        State.Passenger passenger = passenger(request);
        if (passenger == null) {
            return refused("没有该乘客订单");
        }
        passenger.status = 2;
        return ApiServer.envelope(ApiServer.OK, "", null);
    }
}
