/*
 * Carries out actions described in JSON objects, where the "type" field picks closing the screen,
 * showing an alert, opening a URL, dialing a number, starting an activity with extras, or running
 * a list of actions. Alert buttons pass their nested actions back to handleAction through
 * ButtonClickListener, and group actions recurse, so one call can trigger many. Any exception
 * inside is caught and reported as false.
 */
package airport.api.Ui;

import airport.api.Ui.alert.Alert;
import airport.api.app.AppContext;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 行为处理<br>
 */
public final class ActionHandler {
    /**
     * Used both to build dialogs and to start activities; the "back" action also needs it to be an
     * Activity, or the cast fails and false is returned.
     */
    private Context context;

    public ActionHandler(Context context) {
        this.context = context;
    }

    /**
     * 按 type 执行动作，type 无法识别或出错时返回 false
     * 
     * @param actionObj
     */
    public boolean handleAction(JSONObject actionObj) {
        if (actionObj == null) {
            return false;
        }
        try {
            // getString throws when "type" is missing, which the catch below turns into false.
            String type_type = actionObj.getString("type");
            // 取消 直接关闭对话框就不需处理了
            if (type_type.equals("cancel")) {
                return true;
            } else if (type_type.equals("back")) {
                ((Activity) context).finish();
            }
            else if (type_type.equals("alert")) {
                JSONArray btnsArr = actionObj.optJSONArray("buttons");
                // With no buttons, no dialog is built and only the content text is shown through
                // Alert.
                if(btnsArr != null && btnsArr.length() > 0){
                	ButtonClickListener listener = new ButtonClickListener(this, btnsArr);
                	
                	AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(actionObj.optString("title"))
                    .setMessage(actionObj.optString("content"));
				
                	// Button slots are positional: entry 0 is neutral, 1 negative, 2 positive; a
                	// missing entry leaves that button off, and later entries are not used as
                	// buttons.
                	JSONObject actNeutralBtn = btnsArr.optJSONObject(0);
				if (actNeutralBtn != null) {
					builder.setNeutralButton(actNeutralBtn.optString("str"), listener);
				}
				JSONObject actNativeBtn = btnsArr.optJSONObject(1);
				if (actNativeBtn != null) {
					builder.setNegativeButton(actNativeBtn.optString("str"), listener);
				}
				JSONObject actPositiveBtn = btnsArr.optJSONObject(2);
				if (actPositiveBtn != null) {
					builder.setPositiveButton(actPositiveBtn.optString("str"), listener);
				}
				
				builder.create().show();
                }else{
                	new Alert().show(actionObj.optString("content"));
                }
            }
            // {'type':'web','url':'http://www.baidu.com'}
            else if (type_type.equals("web")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // If no app handles the VIEW intent, startActivity throws and the method returns
                // false.
                Uri content_url = Uri.parse(actionObj.optString("url"));
                intent.setData(content_url);
                context.startActivity(intent);
            }
            // {'type':'phone','phone':...}
            else if (type_type.equals("phone")) {
                // ACTION_CALL dials at once instead of opening the dialer, and throws without the
                // call permission, which ends as false.
                Intent intent = 
                		new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + actionObj.optString("phone")));
				context.startActivity(intent);
            }
            // {'type':'page','class':'Activity_product_detail', 'method':
            // 'action','params':JSONArray({a,b})}
            else if (type_type.equals("page")) {
            	
            	String className = actionObj.optString("class");
            	String methods = actionObj.optString("method");
            	
            	Class<?> clType = Class.forName(className);
            	Intent intent = new Intent();
                intent.setClass(AppContext.getInstance().context, clType);
                if(methods != null && !"".equals(methods)){
                	// Comma-separated names in "method" become extra keys and "params" supplies
                	// values by the same index, e.g. method "id,name" with params ["7","a"] puts
                	// id="7" and name="a"; an absent "params" array is null and throws, returning
                	// false.
                	String[] methodArr = methods.split(",");
                	int len = methodArr.length;
                	// A method string of only commas splits to length 0, so no extras are added.
                	if(len!=0){
                		JSONArray paramsArr = actionObj.optJSONArray("params");
                		for(int i=0;i<len;i++){
							String param = paramsArr.optString(i);
                			intent.putExtra(methodArr[i], param);
                		}
                	}
                }
                // Required when the activity is started from a context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // {'type':'group','array':[JSONObject, JSONObject, JSONObject,
            // ......]}
            else if (type_type.equals("group")) {
            	JSONArray actionsArr = actionObj.optJSONArray("array");
            	// A missing "array" is null and throws here, returning false; each child's own
            	// result is ignored, so the group returns true even when a child fails.
            	int len = actionsArr.length();
            	for(int i=0;i<len;i++){
            		JSONObject groupActObj = actionsArr.optJSONObject(i);
            		handleAction(groupActObj);
            	}
            }
            else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
