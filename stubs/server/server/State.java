package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the backend stand-in knows, kept in memory and, for the start command, saved as JSON
 * between runs. Field names are the JSON names the app reads.
 */
public class State {
    /** A code issued to a phone: one use, until it expires. */
    public static class SmsCode {
        public String code;
        public long expiresAt;
    }

    /** A driver, keyed by phone; sent to the app as its userInfo. */
    public static class Driver {
        public String userId;
        public String mobile;
        public String name;
        public String nickName;
        public int sex = 1;
        public String avatar;
        public String company;
        public String idsn;
        public String wxName;
        /** 0 offline, 1 online. */
        public int lineStatus;
        /** 0 banned, 1 enabled. */
        public int driverIsEnable = 1;
        public int realNameAuth;
        public int driverAuth;
        /** The URL of the common route's QR image, once saved. */
        public String commonRoute;
        public double latitude;
        public double longitude;
        public String address;
    }

    /** A passenger's order on a trip. */
    public static class Passenger {
        public String passengerTradeNo;
        public String name;
        public String mobile;
        public int seats = 1;
        public String startAddress;
        public String endAddress;
        public double startLatitude;
        public double startLongitude;
        public double endLatitude;
        public double endLongitude;
        public String remark;
        public double price;
        /** 0 unpaid; otherwise how it was paid (1 online, 2 cash). */
        public int payType;
        /** 1 booked, 2 aboard. */
        public int status = 1;
    }

    /** A driver's trip. */
    public static class Trip {
        public String driverTradeNo;
        public String driverPhone;
        /** 1 taking passengers, 6 picking up, 5 departed, 7 finished, 0 cancelled. */
        public int strokeStatus = 1;
        public String startProvince;
        public String startCity;
        public String startAddress;
        public double startLatitude;
        public double startLongitude;
        public String endProvince;
        public String endCity;
        public String endAddress;
        public double endLatitude;
        public double endLongitude;
        public int initSeat;
        public double price;
        public String createTime;
        public String departureTime;
        /** The last position uploaded during the trip. */
        public double latitude;
        public double longitude;
        public List<Passenger> passengers = new ArrayList<>();
    }

    /** A driver's common route, under the names the app reads; its QR image encodes it. */
    public static class Route {
        public String startProvince;
        public String startCity;
        public String startDistrict;
        public String startName;
        public String startAddress;
        public String startCode;
        public double startLongitude;
        public double startLatitude;
        public String endProvince;
        public String endCity;
        public String endDistrict;
        public String endName;
        public String endAddress;
        public String endCode;
        public double endLongitude;
        public double endLatitude;
        public double price;
        public int initSeat;
        /** The text its QR image encodes. */
        public String qrCode;
    }

    /** The app version the server publishes, for the update check. */
    public static class Version {
        public String updateVersion = "1.0";
        public String updateDescription = "";
        public String updateUrl = "";
        public int updateFlag;
    }

    public Version version = new Version();
    public Map<String, SmsCode> codes = new HashMap<>();
    public Map<String, Driver> drivers = new HashMap<>();
    /** Session token to phone. */
    public Map<String, String> tokens = new HashMap<>();
    public List<Trip> trips = new ArrayList<>();
    /** Common route by driver phone. */
    public Map<String, Route> commonRoutes = new HashMap<>();
    public int nextUserId = 1;
    public int nextTradeNo = 1;
}
