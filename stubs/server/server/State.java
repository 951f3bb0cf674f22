package server;

import java.util.ArrayList;
import java.util.Arrays;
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
        /** The openid of the bound WeChat account, and its picture. */
        public String uniqueId;
        public String wxPhoto;
        /** The balance shown on the wallet page, in yuan. */
        public double wallet;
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
        /** 4 when picked up at a station. */
        public int source;
        /** A passenger of the return leg (listed after the others). */
        public boolean back;
        public String createTime;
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

    /** A driver's feedback. */
    public static class Feedback {
        public String phone;
        public String content;
        public long time;
    }

    /** A customer-service hotline of a city; the app shows them grouped by province. */
    public static class Hotline {
        public String province;
        public String city;
        public String code;
        /** Empty while the city has none. */
        public String phone;
    }

    /** A privacy number that connects a driver and a passenger for calls, until released. */
    public static class PrivacyNumber {
        public String number;
        public String caller;
        public String callee;
    }

    static Hotline hotline(String province, String city, String code, String phone) {
        Hotline hotline = new Hotline();
        hotline.province = province;
        hotline.city = city;
        hotline.code = code;
        hotline.phone = phone;
        return hotline;
    }

    public List<Hotline> hotlines = new ArrayList<>(Arrays.asList(
            hotline("全国", "全国", "000000", "400-820-0000"),
            hotline("上海市", "上海市", "021", "021-61230000"),
            hotline("江苏省", "南京市", "025", "025-81230000"),
            hotline("江苏省", "苏州市", "0512", "0512-61230000"),
            hotline("江苏省", "无锡市", "0510", "")));
    public List<PrivacyNumber> privacyNumbers = new ArrayList<>();
    public Version version = new Version();
    /** A driver's licence and vehicle record, as the certification screens send and read it. */
    public static class Licence {
        public String name;
        public String licenseNumber;
        public String allowCarType;
        public String firstIssueDate;
        public String effectiveDateEnd;
        public String driverLicensePhoto;
        public String cityName;
        public String adCode;
        public String carLicenseNumber;
        public String carType;
        public String carColor;
        public String vehicleOwnerName;
        public String registrationDate;
        public String travelLicensePhoto;
        /** 0 new, 1 approved, 2 under review, 3 rejected. */
        public int authenStatus;
    }

    /** A franchise agent a driver can join, by city. */
    public static class Agent {
        public String cityName;
        public int adCode;

        public Agent(String cityName, int adCode) {
            this.cityName = cityName;
            this.adCode = adCode;
        }
    }

    public Map<String, SmsCode> codes = new HashMap<>();
    public Map<String, Driver> drivers = new HashMap<>();
    /** Session token to phone. */
    public Map<String, String> tokens = new HashMap<>();
    public List<Trip> trips = new ArrayList<>();
    /** Licence record by driver phone. */
    public Map<String, Licence> licences = new HashMap<>();
    public List<Agent> agents = new ArrayList<>(Arrays.asList(new Agent("北京市", 110100),
            new Agent("上海市", 310100), new Agent("广州市", 440100), new Agent("深圳市", 440300)));
    public List<Feedback> feedback = new ArrayList<>();
    /** Common route by driver phone. */
    public Map<String, Route> commonRoutes = new HashMap<>();
    public int nextUserId = 1;
    public int nextTradeNo = 1;
}
