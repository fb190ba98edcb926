#!/usr/bin/env python3
"""Writes src/main/res/raw/po.db: the airport list that util.DatabaseInstaller copies to data_v6
(read by db.AirportDbHelper and the city picker). Run from the repo root: python3 src/main/res-src/po.py"""
import os, sqlite3

# code, portName, searchStr, firstLetter, cityArea (0 domestic, 1 international), isHot
AIRPORTS = [
    ("PEK", "北京", "beijing", "B", 0, 1), ("SHA", "上海虹桥", "shanghaihongqiao", "S", 0, 1),
    ("PVG", "上海浦东", "shanghaipudong", "S", 0, 1), ("CAN", "广州", "guangzhou", "G", 0, 1),
    ("CTU", "成都", "chengdu", "C", 0, 1), ("SZX", "深圳", "shenzhen", "S", 0, 1),
    ("HGH", "杭州", "hangzhou", "H", 0, 1), ("XIY", "西安", "xian", "X", 0, 1),
    ("BAV", "包头", "baotou", "B", 0, 0), ("CKG", "重庆", "chongqing", "C", 0, 0),
    ("CSX", "长沙", "changsha", "C", 0, 0), ("DLC", "大连", "dalian", "D", 0, 0),
    ("FOC", "福州", "fuzhou", "F", 0, 0), ("HAK", "海口", "haikou", "H", 0, 0),
    ("HRB", "哈尔滨", "haerbin", "H", 0, 0), ("KMG", "昆明", "kunming", "K", 0, 0),
    ("NKG", "南京", "nanjing", "N", 0, 0), ("NNG", "南宁", "nanning", "N", 0, 0),
    ("SYX", "三亚", "sanya", "S", 0, 0), ("TAO", "青岛", "qingdao", "Q", 0, 0),
    ("WUH", "武汉", "wuhan", "W", 0, 0), ("XMN", "厦门", "xiamen", "X", 0, 0),
    ("HKG", "香港", "xianggang", "X", 1, 1), ("TPE", "台北", "taibei", "T", 1, 1),
    ("SIN", "新加坡", "xinjiapo", "X", 1, 1), ("BKK", "曼谷", "mangu", "M", 1, 1),
    ("NRT", "东京", "dongjing", "D", 1, 0), ("ICN", "首尔", "shouer", "S", 1, 0),
    ("KUL", "吉隆坡", "jilongpo", "J", 1, 0), ("LAX", "洛杉矶", "luoshanji", "L", 1, 0),
    ("LHR", "伦敦", "lundun", "L", 1, 0), ("SYD", "悉尼", "xini", "X", 1, 0),
]

out = os.path.join("src", "main", "res", "raw", "po.db")
os.makedirs(os.path.dirname(out), exist_ok=True)
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("create table airPort_ch(_id integer PRIMARY KEY AUTOINCREMENT,code VARCHAR(10) NOT NULL,"
           "portName VARCHAR(20) NOT NULL,searchStr VARCHAR(20) NOT NULL,firstLetter VARCHAR(10),"
           "cityArea VARCHAR(10) DEFAULT (0),isHot VARCHAR(10) DEFAULT (0))")
db.execute("create table user_settings(option TEXT,option_value TEXT)")
db.executemany("insert into airPort_ch(code,portName,searchStr,firstLetter,cityArea,isHot) values (?,?,?,?,?,?)",
               [(c, n, s, f, str(a), str(h)) for c, n, s, f, a, h in AIRPORTS])
db.commit()
db.execute("vacuum")
db.close()
