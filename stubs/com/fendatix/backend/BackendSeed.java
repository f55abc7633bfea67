package com.fendatix.backend;

/**
 * Stand-in for the backend's data: the seed that BackendServer loads at start and on reset().
 * Times are relative to the moment of seeding (hours or minutes from then); ids are fixed.
 */
final class BackendSeed {
    private BackendSeed() {
    }

    static final String JSON = """
        {
          "city": "杭州",
          "units": [
            {"id": 1, "name": "市交通局"},
            {"id": 2, "name": "市规划局"}
          ],
          "members": [
            {"id": 10001, "username": "zhangsan", "password": "123456", "mobile": "13800000001", "name": "张三", "unit": 1,
             "checkflag": 1, "csupflag": 1, "money": 500.0, "coupon": 50.0, "certifyType": 2, "certifyNum": "330102198001010011"},
            {"id": 10002, "username": "lisi", "password": "123456", "mobile": "13800000002", "name": "李四", "unit": 1,
             "checkflag": 0, "csupflag": 1, "money": 200.0, "coupon": 0.0, "certifyType": 2, "certifyNum": "330102198502020022"},
            {"id": 10003, "username": "wangwu", "password": "654321", "mobile": "13800000003", "name": "王五", "unit": 2,
             "checkflag": 1, "csupflag": 0, "money": 0.0, "coupon": 0.0, "certifyType": 0}
          ],
          "outlets": [
            {"id": 1, "name": "市民中心停车场", "address": "杭州市江干区市民街200号", "lat": 30.2456, "lng": 120.2112},
            {"id": 2, "name": "黄龙体育中心停车场", "address": "杭州市西湖区黄龙路1号", "lat": 30.2678, "lng": 120.1303}
          ],
          "models": [
            {"id": 1, "name": "大众帕萨特", "type": 0, "volume": "1.8T", "seatCount": 5, "hourPrice": 30.0, "dayPrice": 260.0, "kmPrice": 1.0},
            {"id": 2, "name": "比亚迪e6", "type": 1, "volume": "纯电动", "seatCount": 5, "hourPrice": 20.0, "dayPrice": 180.0, "kmPrice": 0.5},
            {"id": 3, "name": "别克GL8", "type": 0, "volume": "2.4L", "seatCount": 7, "hourPrice": 45.0, "dayPrice": 380.0, "kmPrice": 1.5}
          ],
          "cars": [
            {"id": 201, "unit": 1, "model": 1, "outlet": 1, "carno": "浙A·D1201", "number": "LSVAA4183E2001201", "color": 0,
             "oil": "80", "endurance": "520", "speed": "0", "power": "", "ischarging": "0", "evBattery": "", "lat": 30.2457, "lng": 120.2110},
            {"id": 202, "unit": 1, "model": 2, "outlet": 1, "carno": "浙A·E2202", "number": "LGXCE4CB8E0002202", "color": 1,
             "oil": "", "endurance": "210", "speed": "0", "power": "42", "ischarging": "1", "evBattery": "76", "lat": 30.2455, "lng": 120.2115},
            {"id": 203, "unit": 1, "model": 3, "outlet": 2, "carno": "浙A·G3203", "number": "LSGUA84L4EE003203", "color": 6,
             "oil": "65", "endurance": "430", "speed": "0", "power": "", "ischarging": "0", "evBattery": "", "lat": 30.2679, "lng": 120.1301},
            {"id": 204, "unit": 2, "model": 2, "outlet": 2, "carno": "浙A·E4204", "number": "LGXCE4CB8E0004204", "color": 7,
             "oil": "", "endurance": "180", "speed": "0", "power": "40", "ischarging": "0", "evBattery": "58", "lat": 30.2677, "lng": 120.1305}
          ],
          "orders": [
            {"id": 1001, "orderId": 5001, "member": 10002, "car": 201, "type": 1, "profile": "一般公务",
             "startHours": -72, "hours": 4, "state": 2, "orderStatus": 4},
            {"id": 1002, "orderId": 5002, "member": 10002, "car": 203, "type": 1, "profile": "紧急公务",
             "startHours": -30, "hours": 3, "state": 3, "orderStatus": 0},
            {"id": 1003, "orderId": 5003, "member": 10002, "car": 202, "type": 1, "profile": "一般公务",
             "startHours": 26, "hours": 3, "state": 1, "orderStatus": 0}
          ],
          "messages": [
            {"id": 1, "member": 10002, "order": 1001, "title": "审批通知", "content": "您的用车申请已审批通过。", "minutesAgo": 4400, "readStatus": 1},
            {"id": 2, "member": 10002, "order": 1002, "title": "审批通知", "content": "您的用车申请未通过审批。", "minutesAgo": 1900, "readStatus": 0},
            {"id": 3, "member": 10001, "order": 1003, "title": "审批提醒", "content": "李四提交了用车申请，请及时审批。", "minutesAgo": 30, "readStatus": 0}
          ],
          "records": [
            {"member": 10001, "type": 0, "subjectName": "账户充值", "recordAmount": 500.0, "remain": 500.0, "hoursAgo": 240},
            {"member": 10001, "type": 1, "subjectName": "代金券兑换", "recordAmount": 50.0, "remain": 50.0, "hoursAgo": 200},
            {"member": 10002, "type": 0, "subjectName": "账户充值", "recordAmount": 200.0, "remain": 200.0, "hoursAgo": 100}
          ],
          "favorites": [
            {"csfaId": 1, "member": 10001, "csfaAddress": "杭州东站", "csfaDescription": "江干区天城路1号", "csfaLatitude": 30.2906, "csfaLongitude": 120.2127}
          ],
          "banners": [
            {"image": "http://pic.example/banner/1.jpg"},
            {"image": "http://pic.example/banner/2.jpg"},
            {"image": "http://pic.example/banner/3.jpg"}
          ],
          "couponItems": [
            {"itemId": 1, "itemName": "100元代金券", "title": "购买代金券享九五折优惠", "descript": "<p>每张代金券面值100元，可抵扣租车费用。</p><p>购买即享九五折。</p>",
             "price": 95.0, "face": 100.0}
          ],
          "couponCards": [
            {"number": "JC20160001", "code": "8866", "amount": 50.0},
            {"number": "JC20160002", "code": "1234", "amount": 100.0}
          ],
          "profiles": {"1": "一般公务", "2": "紧急公务", "3": "接待任务"},
          "help": {"title": "使用帮助", "content": "<p>1. 在首页选择用车时间和车辆后提交订单。</p><p>2. 单位用车需经审批人审批通过后方可取车。</p>"},
          "licenagmt": {"title": "用户协议", "content": "<p>欢迎使用公务用车服务。使用本服务即表示您同意遵守本协议的全部条款。</p>"}
        }
        """;
}
