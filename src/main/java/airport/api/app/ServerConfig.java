/*
 * Server endpoint settings (main, UDP and log host and port) are read from shared preferences at
 * construction, with built-in defaults, and the main and UDP hosts default per city. Each setter
 * saves to preferences before updating its field, so values persist across instances and restarts.
 */
package airport.api.app;

public final class ServerConfig {

	private String ip;
	private final String ipKey="LZ_IP";
	private final String defaultIp="203.0.113.10";
	
	private final String shenzhenIp="203.0.113.20"; //深圳市

	private String port;
	private final String portKey="LZ_PORT";
	private final String defaultPort="80";

	private String udpIp;
	private final String udpIpKey="LZ_UDP_IP";
	private final String defaultUdpIp="203.0.113.10";

	private final String shenzhenUdpIp="203.0.113.21";//深圳市
	
	private String udpPort;
	private final String udpPortKey="LZ_UDP_PORT";
	private final String defaultUdpPort="80";

	private String logHost;
	private final String logIpKey="LZ_LOG_IP";
	private final String defaultLogIp="203.0.113.30";

	private String logPortValue;
	private final String logPortKey="LZ_LOG_PORT";
	private final String defaultLogPort="10008";

	/**
	 * Needs AppContext initialized, since it reads the city through getInstance.
	 */
	public ServerConfig() {
		// City bcia or shenzhen picks the default hosts; any other city leaves ip and udpIp null,
		// even when values are stored.
		if("bcia".equals(AppContext.getInstance().getCity())){
			// Keys are shared across cities: after setIp stores a host under shenzhen, setCity to
			// bcia rebuilds the config and loadValue returns that stored host, not the bcia
			// default.
			this.ip = Prefs.loadValue(this.ipKey, this.defaultIp);
			this.udpIp = Prefs.loadValue(this.udpIpKey, this.defaultUdpIp);
		}else if("shenzhen".equals(AppContext.getInstance().getCity())){
			this.ip = Prefs.loadValue(this.ipKey, this.shenzhenIp);
			this.udpIp = Prefs.loadValue(this.udpIpKey, this.shenzhenUdpIp);
		}
		
		// Ports and log settings do not depend on the city.
		this.port = Prefs.loadValue(this.portKey, this.defaultPort);
		this.udpPort = Prefs.loadValue(this.udpPortKey, this.defaultUdpPort);
		
		this.logHost = Prefs.loadValue(this.logIpKey, this.defaultLogIp);
		this.logPortValue = Prefs.loadValue(this.logPortKey, this.defaultLogPort);
	}

	public final String getIp() {
		return ip;
	}

	public final void setIp(String ip) {
		// Saving first means a new ServerConfig, such as the one setCity builds, sees this value.
		Prefs.saveValue(this.ipKey, ip);
		this.ip = ip;
	}

	public final String getPort() {
		return port;
	}

	public final void setPort(String port) {
		Prefs.saveValue(this.portKey, port);
		this.port = port;
	}

	public final String getUdpIp() {
		return udpIp;
	}

	public final void setUdpIp(String udpIp) {
		Prefs.saveValue(this.udpIpKey, udpIp);
		this.udpIp = udpIp;
	}

	public final String getUdpPort() {
		return udpPort;
	}

	public final void setUdpPort(String udpPort) {
		Prefs.saveValue(this.udpPortKey, udpPort);
		this.udpPort = udpPort;
	}

	public final String getLogHost() {
		return logHost;
	}

	public final void setLogHost(String logHost) {
		Prefs.saveValue(logIpKey, logHost);
		this.logHost = logHost;
	}

	public final String getLogPort() {
		return logPortValue;
	}

	public final void setLogPort(String logPort) {
		Prefs.saveValue(logPortKey, logPort);
		this.logPortValue = logPort;
	}

}
