package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Trip publishing, price quotes, the common route with its QR image, and the pages Routes names.
 * Prices: 2 yuan a kilometre, at least 10; trips under 20 km have that fixed price, longer ones may
 * be priced from 80% to 120% of it.
 */
class RouteEndpoints {
    static final double PER_KM = 2;
    static final double MINIMUM = 10;
    static final double FIXED_UNDER_KM = 20;

    static void register() {
        Map<String, ApiServer.Endpoint> routes = ApiServer.routes;
        routes.put("/trip/price", ApiServer.signedIn(RouteEndpoints::price));
        routes.put("/trip/publish", ApiServer.signedIn(RouteEndpoints::publish));
        routes.put("/route/common", ApiServer.signedIn(RouteEndpoints::commonRoute));
        routes.put("/route/common/save", ApiServer.signedIn(RouteEndpoints::saveCommonRoute));
        routes.put("/route/qr.png", RouteEndpoints::qrImage);
        routes.put("/pages/billing-rules.html", request -> new ApiServer.Page("计价规则",
                "<p>按两地直线距离计价，每公里" + PER_KM + "元，最低" + MINIMUM + "元/人。</p>"
                        + "<p>" + FIXED_UNDER_KM + "公里以内按固定价格；更远的行程可在参考价的80%~120%之间自主定价。</p>"));
    }

    /** Great-circle distance in km between two "longitude,latitude" points. */
    static double distance(String from, String to) {
        String[] a = from.split(",");
        String[] b = to.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(a[1]));
        double lat2 = Math.toRadians(Double.parseDouble(b[1]));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(Double.parseDouble(b[0]) - Double.parseDouble(a[0]));
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** The quote between two places: price, lowPrice, topPrice, distance (km). */
    static Map<String, Object> quote(String from, String to) {
        double km = distance(from, to);
        double price = Math.max(MINIMUM, Math.round(km * PER_KM));
        boolean fixed = km < FIXED_UNDER_KM;
        Map<String, Object> data = new HashMap<>();
        data.put("price", price);
        data.put("lowPrice", fixed ? price : Math.round(price * 0.8));
        data.put("topPrice", fixed ? price : Math.round(price * 1.2));
        data.put("distance", (int) Math.round(km));
        return data;
    }

    static Object price(State.Driver driver, ApiServer.Request request) {
        String from = request.get("startLocation");
        String to = request.get("endLocation");
        if (from == null || to == null || !from.contains(",") || !to.contains(",")) {
            return ApiServer.envelope(400, "请选择出发地和目的地", null);
        }
        Map<String, Object> data = quote(from, to);
        data.put("userId", driver.userId);
        return ApiServer.envelope(ApiServer.OK, "", data);
    }

    static Object publish(State.Driver driver, ApiServer.Request request) {
        String from = request.number("startLongitude") + "," + request.number("startLatitude");
        String to = request.number("endLongitude") + "," + request.number("endLatitude");
        Map<String, Object> range = quote(from, to);
        double price = request.number("price");
        int seats = (int) request.number("initSeat");
        Date departure;
        try {
            departure = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(request.get("departureTime"));
        } catch (ParseException | NullPointerException e) {
            return ApiServer.envelope(400, "请选择出发时间", null);
        }
        if (request.get("startAddress") == null || request.get("endAddress") == null) {
            return ApiServer.envelope(400, "请选择出发地和目的地", null);
        }
        if (seats < 1 || seats > 6) {
            return ApiServer.envelope(400, "座位数应为1~6", null);
        }
        if (price < (double) (Number) range.get("lowPrice") || price > (double) (Number) range.get("topPrice")) {
            return ApiServer.envelope(400, "价格不在可选范围内", null);
        }
        State.Trip trip = new State.Trip();
        trip.driverTradeNo = "T" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + (ApiServer.state.nextTradeNo++);
        trip.driverPhone = driver.mobile;
        trip.strokeStatus = 1;
        trip.startProvince = request.get("startProvince");
        trip.startCity = request.get("startCity");
        trip.startAddress = request.get("startAddress");
        trip.startLongitude = request.number("startLongitude");
        trip.startLatitude = request.number("startLatitude");
        trip.endProvince = request.get("endProvince");
        trip.endCity = request.get("endCity");
        trip.endAddress = request.get("endAddress");
        trip.endLongitude = request.number("endLongitude");
        trip.endLatitude = request.number("endLatitude");
        trip.initSeat = seats;
        trip.price = price;
        trip.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        trip.departureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(departure);
        ApiServer.state.trips.add(trip);
        return ApiServer.envelope(ApiServer.OK, "行程已发布", Collections.singletonMap("driverTradeNo", trip.driverTradeNo));
    }

    static Object commonRoute(State.Driver driver, ApiServer.Request request) {
        return ApiServer.envelope(ApiServer.OK, "", ApiServer.state.commonRoutes.get(driver.mobile));
    }

    /** Stores the route and answers the URL of its QR image (new for each save). */
    static Object saveCommonRoute(State.Driver driver, ApiServer.Request request) {
        double price;
        try {
            price = Double.parseDouble(request.get("price"));
        } catch (NumberFormatException | NullPointerException e) {
            return ApiServer.envelope(400, "请输入正确的价格", null);
        }
        if (request.get("startCity") == null || request.get("endCity") == null || price <= 0) {
            return ApiServer.envelope(400, "请填写完整的路线", null);
        }
        State.Route route = new State.Route();
        route.startProvince = request.get("startProvince");
        route.startCity = request.get("startCity");
        route.startDistrict = request.get("startDistrict");
        route.startName = request.get("startName");
        route.startAddress = request.get("startAddress");
        route.startCode = request.get("startCode");
        route.startLongitude = request.number("startLongitude");
        route.startLatitude = request.number("startLatitude");
        route.endProvince = request.get("endProvince");
        route.endCity = request.get("endCity");
        route.endDistrict = request.get("endDistrict");
        route.endName = request.get("endName");
        route.endAddress = request.get("endAddress");
        route.endCode = request.get("endCode");
        route.endLongitude = request.number("endLongitude");
        route.endLatitude = request.number("endLatitude");
        route.price = price;
        route.initSeat = (int) request.number("initSeat");
        route.qrCode = "pcsj://route?driver=" + driver.userId + "&from=" + route.startCity + route.startName
                + "&to=" + route.endCity + route.endName + "&seats=" + route.initSeat + "&price=" + price;
        ApiServer.state.commonRoutes.put(driver.mobile, route);
        driver.commonRoute = "http://127.0.0.1:" + ApiServer.PORT + "/route/qr.png?driver=" + driver.mobile
                + "&v=" + System.currentTimeMillis();
        return ApiServer.envelope(ApiServer.OK, "", driver.commonRoute);
    }

    /** The PNG QR code of a driver's common route, made from the stored route. */
    static Object qrImage(ApiServer.Request request) {
        State.Route route = ApiServer.state.commonRoutes.get(request.get("driver"));
        if (route == null) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8");
            BitMatrix matrix = new QRCodeWriter().encode(route.qrCode, BarcodeFormat.QR_CODE, 240, 240, hints);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            return png.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
