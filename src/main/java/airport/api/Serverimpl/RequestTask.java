/*
 * Runs one request on a worker thread. It wraps the owner's action and body in a JSON envelope
 * with an app and device head, gzips it, exchanges it through SocketClient, then unzips and parses
 * the reply into a ServerResponse. The response is posted to the owner's handler on success and on
 * failure.
 */
package airport.api.Serverimpl;

import airport.api.app.AppContext;
import airport.api.gzip.GzipUtil;

import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.util.Date;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

final class RequestTask implements Runnable {
	final ServerRequest	owner;
	private final String	host, port;

	RequestTask(ServerRequest owner, String host, String port) {
		this.owner = owner;
		this.host = host;
		this.port = port;
	}

	@Override
	public final void run() {
		ServerResponse response = new ServerResponse();
		// The tag is copied before anything can fail, so error responses still carry the caller's
		// tag.
		response.tag = owner.tag;
		try {
			// 组包
			JSONObject request = new JSONObject();
			AppContext context = AppContext.getInstance();
			JSONObject head = new JSONObject();
			head.put("action", owner.action);
			head.put("imei", context.getAppId());
			head.put("ct", context.platform);
			head.put("project", context.getCity());
			head.put("version", context.versionName);
			head.put("dateTime", new Date().getTime());
			request.put("head", head);
			request.put("body", owner.body);
			owner.requestJson = request;
			// gzip压缩
			byte[] data = owner.requestJson.toString().getBytes("UTF-8");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			GZIPOutputStream gzip = new GZIPOutputStream(out);
			gzip.write(data);
			gzip.finish();
			gzip.close();
			byte[] bys = out.toByteArray();
			out.close();
			// 通讯
			byte[] resByte = SocketClient.exchange(bys, host, port);
			if (owner.callback != null) {
				// 解压缩、解析json
				String result = new String(GzipUtil.decompress(resByte), "UTF-8");
				JSONObject baseJson = new JSONObject(result).getJSONObject("body");
				
				// msg2 is optional; extra stays null when the field is absent or JSON null.
				if(!baseJson.isNull("msg2"))
					response.extra = baseJson.getJSONObject("msg2");
				
				response.response = new JSONObject(result);
				
				
				String code = baseJson.getString("code2");
				if (code != null) {
					// Only a code2 equal to "0" counts as success, and only then does the parser
					// run; otherwise result stays null.
					response.success = code.equals("0");
					if (owner.parser != null && response.success) {
						response.result = owner.parser.parse(baseJson);
					}
				} else {
					response.error = new Exception("code2 = null");
				}
			}
		} catch (Exception e) {
			// Packing, network, decompression and JSON errors all end up here, with success left
			// false.
			response.error = e;
		}
		Message message = new Message();
		message.obj = response;
		owner.handler.sendMessage(message);
	}
}
