/*
 * Robolectric tests of the request factories' parsers. Each assertion builds a request from
 * RequestFactory, ApiRequests or SystemRequests, feeds its parser one shared JSON body through
 * parse, and checks the model field a key lands in; no network is used. Many assertions join
 * several fields into one string or number so a single comparison checks them all.
 */
package airport.api.Serverimpl.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import airport.api.Serverimpl.ServerRequest;
import airport.api.model.*;

import android.app.Application;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each factory's parser turns a reply body into the model its callers read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiParsersTest {

	private static Object parse(ServerRequest request, String body) throws Exception {
		// Calls the request's parser directly on the body, skipping any sending.
		return request.parser.parse(new JSONObject(body));
	}

	@Test
	public void listParsersReadTheirArrays() throws Exception {
		// One body holds every list key, with arrays of one, two or three items, so each parser
		// must pick out its own array and a list's size shows which array it took.
		String lists = "{code2:'0',flightID:['CZ1','CZ2'],flightList:[{flightID:'f1'}],serverList:[{name:'s1'}],"
				+ "diningList:[{name:'d1'}],storeList:[{name:'st1'}],trafficList:[{name:'t1'}],itemList:[{itemName:'i1'}],messageList:[{title:'m1'}],"
				+ "totalPage:3,advert:[{a:1}],commend:[{c:1},{c:2}],kind:[{k:1},{k:2},{k:3}],goods:[{g:1}],name:'店'}";
		assertEquals("CZ2", ((ListResponse) parse(RequestFactory.attentionFlight(), lists)).names.get(1));
		// An empty body yields an empty names list rather than an exception.
		assertTrue(((ListResponse) parse(RequestFactory.attentionFlight(), "{}")).names.isEmpty());
		// attentionFlightV1 reads flightList into extras, and flightSearch below reads it into
		// items.
		assertEquals("f1", ((ListResponse) parse(RequestFactory.attentionFlightV1(), lists)).extras.get(0).optString("flightID"));
		assertEquals("f1", ((ListResponse) parse(RequestFactory.flightSearch("", "", "", "", ""), lists)).items.get(0).optString("flightID"));
		// serverList lands in listA, trafficList in listB, and both list requests read itemList
		// into listC.
		assertEquals("s1", ((SectionsResponse) parse(RequestFactory.serverSearch(""), lists)).listA.get(0).optString("name"));
		assertEquals("t1", ((SectionsResponse) parse(RequestFactory.trafficSearch(""), lists)).listB.get(0).optString("name"));
		assertEquals("i1", ((SectionsResponse) parse(RequestFactory.serverList(), lists)).listC.get(0).optString("itemName"));
		assertEquals("i1", ((SectionsResponse) parse(RequestFactory.trafficList(), lists)).listC.get(0).optString("itemName"));
		SectionsResponse all = (SectionsResponse) parse(SystemRequests.searchAllRequest(""), lists);
		// The joined string checks listD, listE and listF against flightList, serverList and
		// storeList at once.
		assertEquals("f1s1st1", all.listD.get(0).optString("flightID") + all.listE.get(0).optString("name") + all.listF.get(0).optString("name"));
		MultiListResponse dining = (MultiListResponse) parse(RequestFactory.diningHome("1"), lists);
		// Packs three sizes into one number: 123 means one, two and three items, which pins which
		// array feeds each list.
		assertEquals(123, dining.firstItems.size() * 100 + dining.secondItems.size() * 10 + dining.thirdItems.size());
		// Both diningList and diningSearch read the diningList array into fourthItems.
		assertEquals("d1", ((MultiListResponse) parse(RequestFactory.diningList("1", "2"), lists)).fourthItems.get(0).optString("name"));
		assertEquals("d1", ((MultiListResponse) parse(RequestFactory.diningSearch(""), lists)).fourthItems.get(0).optString("name"));
		ListsResponse store = (ListsResponse) parse(ApiRequests.storeHomeRequest("1"), lists);
		assertEquals(123, store.first.size() * 100 + store.second.size() * 10 + store.third.size());
		StoreDetail detail = (StoreDetail) parse(ApiRequests.storeDetailRequest("1"), lists);
		// The store's name followed by its goods count: 店 and one item.
		assertEquals("店1", detail.name + detail.goods.size());
		CountResponse messages = (CountResponse) parse(RequestFactory.messageList("1"), lists);
		// The count, 3, joined with the first messageList title; privateMessage below must give
		// the same.
		assertEquals("3m1", messages.count + messages.items.get(0).optString("title"));
		IndexedListResponse privates = (IndexedListResponse) parse(RequestFactory.privateMessage("138", "1"), lists);
		assertEquals("3m1", privates.count + privates.items.get(0).optString("title"));
	}

	@Test
	public void valueParsersReadTheirKeys() throws Exception {
		// Each value key appears once with its own value, so a field's result shows which key it
		// came from.
		String values = "{code2:'0',userID:'u7',privateMsgCount:2,orderFormCount:5,isComplete:1,realName:'张三',userCode:'4403',"
				+ "msg:'欢迎',upIndex:'2',upContent:'新版',url:'http://127.0.0.1/x',httpcode:'h1',activityImg:'a.png',"
				+ "activityHtml:'a.html',fdh:'F1',hbh:'CZ1',ydh:'Y1',thdz:'T1'}";
		// Login and register both read userID into name.
		assertEquals("u7", ((ConfigResponse) parse(RequestFactory.login("138", "pw"), values)).name);
		assertEquals("u7", ((ConfigResponse) parse(RequestFactory.register("138", "1", "pw"), values)).name);
		ConfigResponse sign = (ConfigResponse) parse(RequestFactory.userSign("138", "u7"), values);
		// type and level joined, giving 2 and 5.
		assertEquals("25", "" + sign.type + sign.level);
		ConfigResponse info = (ConfigResponse) parse(RequestFactory.userInfo("u7"), values);
		// isComplete, realName and userCode land in rank, url and icon.
		assertEquals("1张三4403", info.rank + info.url + info.icon);
		assertEquals("欢迎", ((CountResponse) parse(RequestFactory.messageHome(), values)).message);
		assertEquals("2", ((BaseResponse) parse(SystemRequests.autoCheckVersionRequest(), values)).url);
		BaseResponse version = (BaseResponse) parse(SystemRequests.checkVersionRequest(), values);
		// The version check gives url 2, body the upContent text and extra the url key's value.
		assertEquals("2新版http://127.0.0.1/x", version.url + version.body + version.extra);
		assertEquals("h1", ((MessageResponse) parse(SystemRequests.wifiPostRequest("138", "10.0.0.2"), values)).message);
		// webUrl puts the url key's value in title; mainImage below puts it in text.
		assertEquals("http://127.0.0.1/x", ((BaseResponse) parse(SystemRequests.webUrlRequest("traffic_001"), values)).title);
		PairResponse activity = (PairResponse) parse(SystemRequests.propagandaRequest("480", "800"), values);
		// activityImg and activityHtml become the pair's key and value.
		assertEquals("a.pnga.html", activity.key + activity.value);
		assertEquals("http://127.0.0.1/x", ((TextResponse) parse(SystemRequests.mainImageRequest("480", "800"), values)).text);
		FlightStatus status = (FlightStatus) parse(ApiRequests.hySelectRequest("1"), values);
		// fdh and hbh fill flightNo and flightNumber; ydh and thdz below fill reservation and
		// refundAddress.
		assertEquals("F1CZ1", status.flightNo + status.flightNumber);
		TicketDetail ticket = (TicketDetail) parse(ApiRequests.hdSelectRequest("1", "2"), values);
		assertEquals("Y1T1", ticket.reservation + ticket.refundAddress);
	}
}
