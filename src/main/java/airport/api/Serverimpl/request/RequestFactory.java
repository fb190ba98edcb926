/*
 * Builds each ServerRequest the client sends: one static method per server action creates the
 * request with its action name and two arrays, parameter keys and values, then attaches the parser
 * that turns that action's JSON reply into a bean. Keys and values are written in matching order,
 * key i beside value i, so adding a parameter means adding it at the same position in both arrays.
 * Actions with no inputs pass two empty arrays. Every call builds a new request and a new parser,
 * so nothing is shared between requests.
 */
package airport.api.Serverimpl.request;

import airport.api.Serverimpl.ServerRequest;

public final class RequestFactory {
    
    public static ServerRequest serverList() {
        ServerRequest req = new ServerRequest("serverList",new String[]{},new String[]{});
        req.parser = new ServerListParser();
        return req;
    }
    
    public static ServerRequest trafficList() {
        ServerRequest req = new ServerRequest("trafficList", new String[]{},new String[]{});
        req.parser = new TrafficListParser();
        return req;
    }
    
    /**
     * serverSearch and trafficSearch send the same "searchStr" key and differ only in the action
     * name and in the parser, which reads "serverList" into listA or "trafficList" into listB.
     */
    public static ServerRequest serverSearch(String searchStr) {
        ServerRequest req = new ServerRequest("serverSearch",
                new String[]{"searchStr"}, new String[]{searchStr});
        req.parser = new ServerSearchParser();
        return req;
    }
    
    public static ServerRequest trafficSearch(String searchStr) {
        ServerRequest req = new ServerRequest("trafficSearch", 
                new String[]{"searchStr"}, new String[]{searchStr});
        req.parser = new TrafficSearchParser();
        return req;
    }

    /**
     * The team value is passed through unchanged; diningList sends it again together with the kind
     * id under the key "kindID".
     */
    public static ServerRequest diningHome(String team) {
        ServerRequest req = new ServerRequest("diningHome", 
                new String[]{"team"}, new String[]{team});
        req.parser = new DiningHomeParser();
        return req;
    }
    
    public static ServerRequest diningList(String team, String kindId) {
        ServerRequest req = new ServerRequest("diningList", 
                new String[]{"team", "kindID"}, new String[]{team, kindId});
        req.parser = new DiningListParser();
        return req;
    }
    
    public static ServerRequest diningSearch(String searchStr) {
        ServerRequest req = new ServerRequest("diningSearch", 
                new String[]{"searchStr"}, new String[]{searchStr});
        req.parser = new DiningSearchParser();
        return req;
    }

    public static ServerRequest messageHome() {
        ServerRequest req = new ServerRequest("messageHome", 
                new String[]{}, new String[]{});
        req.parser = new MessageHomeParser();
        return req;
    }
    
    /**
     * The page argument is named numberOfPages here but goes out under the key "pageNumber", the
     * same key messageList uses.
     */
    public static ServerRequest privateMessage(String phone, String numberOfPages) {
        ServerRequest req = new ServerRequest("privateMessage", 
                new String[]{"phone","pageNumber"}, new String[]{phone,numberOfPages});
        req.parser = new PrivateMessageParser();
        return req;
    }
    
    public static ServerRequest messageList(String pageNumber) {
        ServerRequest req = new ServerRequest("messageList", 
                new String[]{"pageNumber"}, new String[]{pageNumber});
        req.parser = new MessageListParser();
        return req;
    }

    /**
     * LoginParser keeps only the "userID" of the reply, stored as the response's name.
     */
    public static ServerRequest login(String phoneNumber, String loginPassword) {
        ServerRequest req = new ServerRequest("login", 
                new String[]{"phone","password"}, new String[]{phoneNumber,loginPassword});
        req.parser = new LoginParser();
        return req;
    }
    
    public static ServerRequest register(String phone, String code, String password) {
        ServerRequest req = new ServerRequest("register", 
                new String[]{"phone","code","password"}, new String[]{phone,code,password});
        req.parser = new RegisterParser();
        return req;
    }
    
    /**
     * The action name sent is "attentionFlightID", not the method name; attentionFlightV1 below
     * calls the "attentionFlight_v1" action and reads its reply with a different parser.
     */
    public static ServerRequest attentionFlight () {
        ServerRequest req = new ServerRequest("attentionFlightID", 
                new String[]{},new String[]{});
        req.parser = new FlightIdsParser();
        return req;
    }
    
    public static ServerRequest attentionFlightV1 () {
        ServerRequest req = new ServerRequest("attentionFlight_v1", 
                new String[]{},new String[]{});
        req.parser = new FlightListAltParser();
        return req;
    }
    
    /**
     * The five inputs map to keys by position: startCity, destCity, flightNo as "searchStr", date,
     * and type as "code"; swapping two arguments at a call site sends each value under the wrong
     * key.
     */
    public static ServerRequest flightSearch(String startCity, String destCity, String flightNo, String date, String type) {
        ServerRequest req = new ServerRequest("flightSearch", 
                new String[]{"startCity", "destCity", "searchStr", "date", "code"}, new String[]{startCity, destCity, flightNo, date, type});
        req.parser = new FlightListParser();
        return req;
    }
    
    /**
     * No parser is attached here or in delAttention, so this factory gives no way to read their
     * replies.
     */
    public static ServerRequest addAttention(String flightId, String role, String phone) {
        ServerRequest req = new ServerRequest("addAttention", 
                new String[]{"flightID","role","phone"}, new String[]{flightId, role, phone});
        return req;
    }
    
    public static ServerRequest delAttention(String flightId) {
        ServerRequest req = new ServerRequest("delAttention", 
                new String[]{"flightID"}, new String[]{flightId});
        return req;
    }

    /**
     * userSign sends both phone and userID and reads its reply with MessageCountParser.
     */
    public static ServerRequest userSign(String phone, String userId) {
        ServerRequest req = new ServerRequest("userSign", 
                new String[]{"phone","userID"}, new String[]{phone, userId});
        req.parser = new MessageCountParser();
        return req;
    }
    
    /**
     * The action sent is "userInfoSel", taking only the user id.
     */
    public static ServerRequest userInfo(String userId) {
        ServerRequest req = new ServerRequest("userInfoSel", 
                new String[]{"userID"}, new String[]{userId});
        req.parser = new UserInfoParser();
        return req;
    }
}
