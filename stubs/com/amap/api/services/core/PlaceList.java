// Stand-in data for the AMap SDK stand-ins (not an SDK class): the small place list that the
// POI search, the reverse geocoder and the location stand-in work over, plus their shared helpers.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class PlaceList {

    /** One place: name, type (category), province, city, district, road, door number, position. */
    public static final class Place {
        public final String name, type, province, city, district, road, number;
        public final double lat, lng;

        Place(String line) {
            String[] f = line.split("\\|");
            name = f[0]; type = f[1]; province = f[2]; city = f[3]; district = f[4]; road = f[5]; number = f[6];
            lat = Double.parseDouble(f[7]);
            lng = Double.parseDouble(f[8]);
        }

        public String address() {
            return road + number;
        }

        public PoiItem toPoiItem(int index) {
            return new PoiItem("P" + index, new LatLonPoint(lat, lng), name, address());
        }
    }

    private static final String[] LINES = {
            "杭州市民中心|政府机构及社会团体;政府机关|浙江省|杭州市|江干区|市民街|200号|30.2456|120.2112",
            "杭州东站|交通设施服务;火车站|浙江省|杭州市|江干区|天城路|1号|30.2906|120.2127",
            "杭州站|交通设施服务;火车站|浙江省|杭州市|上城区|环城东路|1号|30.2437|120.1827",
            "杭州萧山国际机场|交通设施服务;机场|浙江省|杭州市|萧山区|机场大道|1号|30.2295|120.4344",
            "西湖|风景名胜;风景名胜区|浙江省|杭州市|西湖区|龙井路|1号|30.2447|120.1503",
            "灵隐寺|风景名胜;寺庙道观|浙江省|杭州市|西湖区|法云弄|1号|30.2408|120.1010",
            "雷峰塔|风景名胜;风景名胜区|浙江省|杭州市|西湖区|南山路|15号|30.2312|120.1489",
            "西溪国家湿地公园|风景名胜;公园广场|浙江省|杭州市|西湖区|天目山路|518号|30.2710|120.0630",
            "黄龙体育中心|体育休闲服务;体育场馆|浙江省|杭州市|西湖区|黄龙路|1号|30.2678|120.1303",
            "浙江大学玉泉校区|科教文化服务;高等院校|浙江省|杭州市|西湖区|浙大路|38号|30.2640|120.1235",
            "浙江省博物馆|科教文化服务;博物馆|浙江省|杭州市|西湖区|孤山路|25号|30.2528|120.1442",
            "武林广场|购物服务;商圈|浙江省|杭州市|下城区|武林广场|1号|30.2733|120.1644",
            "湖滨银泰|购物服务;购物中心|浙江省|杭州市|上城区|延安路|258号|30.2553|120.1652",
            "河坊街|购物服务;步行街|浙江省|杭州市|上城区|河坊街|1号|30.2417|120.1700",
            "来福士广场|购物服务;购物中心|浙江省|杭州市|江干区|新业路|228号|30.2466|120.2098",
            "北京站|交通设施服务;火车站|北京市|北京市|东城区|毛家湾胡同|13号|39.9029|116.4271",
            "北京南站|交通设施服务;火车站|北京市|北京市|丰台区|车站路|12号|39.8652|116.3786",
            "天安门|风景名胜;风景名胜区|北京市|北京市|东城区|东长安街|1号|39.9087|116.3975",
            "颐和园|风景名胜;公园广场|北京市|北京市|海淀区|新建宫门路|19号|39.9999|116.2755",
    };

    public static final List<Place> ALL = new ArrayList<>();

    static {
        for (String line : LINES) {
            ALL.add(new Place(line));
        }
    }

    /** The device position: system property amap.stub.location ("lat,lng"), else the first place. */
    public static double[] here() {
        String s = System.getProperty("amap.stub.location");
        if (s != null && s.contains(",")) {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        }
        return new double[]{ALL.get(0).lat, ALL.get(0).lng};
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : ALL) {
            if (best == null || distance(lat, lng, p.lat, p.lng) < distance(lat, lng, best.lat, best.lng)) {
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Delivers a result on the main looper, as the SDK's asynchronous calls do. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private PlaceList() {
    }
}
