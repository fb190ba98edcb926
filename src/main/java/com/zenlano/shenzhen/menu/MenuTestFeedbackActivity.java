/*
 * Quiz-plus-feedback screen that builds ten two-choice questions in memory, shows one picked at
 * random and collects feedback text. Each question is a JSONObject with question, answer_A,
 * answer_B and answer_correct keys. FeedbackHandler and the listeners wired at the end of onCreate
 * hold this activity and use its package-visible fields, such as currentQuestion, selectedAnswer
 * and contentInput. showResultDialog turns a server result code into a dialog, and checkContent
 * validates the feedback text.
 */
package com.zenlano.shenzhen.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenlano.shenzhen.BaseActivity;
import com.zenlano.shenzhen.MyApplication;
import com.zenlano.shenzhen.c.task.PublicTestTask;
import com.zenlano.shenzhen.util.DialogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import com.zenlano.shenzhen.R;

public class MenuTestFeedbackActivity extends BaseActivity
{
	LinearLayout backLayout;
	Handler handler;
	PublicTestTask request;

	private TextView submitLink;
	private EditText remarkInput;
	private CheckBox agreeCheckBox;
	Button submitButton;
	TextView questionView;
	private RadioGroup answerGroup;
	RadioButton optionA, optionB;
	EditText contentInput;

	/**
	 * Read from the stored user profile only when MyApplication.initialized is true, otherwise
	 * empty.
	 */
	String userMobile;
	String remark;
	JSONObject currentQuestion;
	ArrayList<JSONObject> questions;
	/**
	 * Letter of the chosen option; onCreate starts it at "A".
	 */
	String selectedAnswer;

	Context context = this;

	/** 根据返回码显示提示对话框 */
	void showResultDialog(int code, String message)
	{
		if (code == 702)
		{
			DialogUtils.showConfirmDialog(context, getString(R.string.common_prompt_title), message, getString(R.string.common_know),
					new FeedbackFinishDialogListener(this));
		}
		else if (code == 704)
		{
			DialogUtils.showFullDialog(context, getString(R.string.common_prompt_title), message, getString(R.string.common_know),
					new FeedbackCancelDialogListener(this), getString(R.string.common_login_promptly), new LoginDialogListener(this));
		}
	}

	/** 检查反馈内容，通过时返回"0" */
	String checkContent()
	{
		remark = contentInput.getText().toString();
		return remark != null && !"".equals(remark) ? "0" : getString(R.string.menu_feedback_check_idea);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_test_feedback);

		// Default answer before the user touches the radio group.
		selectedAnswer = "A";
		handler = new FeedbackHandler(this);
		if (MyApplication.initialized)
		{
			SharedPreferences sharedPreferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
			userMobile = sharedPreferences.getString("userMobile", "");
		}
		else
			userMobile = "";

		try
		{
			// Built fresh on every onCreate. In order, the correct letters are A, A, B, A, B, A,
			// A, B, B, A.
			questions = new ArrayList<JSONObject>();
			JSONObject question1 = new JSONObject();
			question1.put("question", "1、云港APP有一键上网功能吗？");
			question1.put("answer_A", "A、有");
			question1.put("answer_B", "B、没有");
			question1.put("answer_correct", "A");
			questions.add(question1);

			JSONObject question2 = new JSONObject();
			question2.put("question", "2、云港APP有以下哪个功能？");
			question2.put("answer_A", "A、查询、关注航班");
			question2.put("answer_B", "B、和朋友聊天");
			question2.put("answer_correct", "A");
			questions.add(question2);

			JSONObject question3 = new JSONObject();
			question3.put("question", "3、云港APP能查看到餐饮店铺吗？");
			question3.put("answer_A", "A、不能");
			question3.put("answer_B", "B、能");
			question3.put("answer_correct", "B");
			questions.add(question3);

			JSONObject question4 = new JSONObject();
			question4.put("question", "4、云港APP公测活动开始了吗？");
			question4.put("answer_A", "A、已经开始了");
			question4.put("answer_B", "B、还没开始");
			question4.put("answer_correct", "A");
			questions.add(question4);

			JSONObject question5 = new JSONObject();
			question5.put("question", "5、云港APP公测活动抽取飞机票吗？");
			question5.put("answer_A", "A、不能");
			question5.put("answer_B", "B、能");
			question5.put("answer_correct", "B");
			questions.add(question5);

			JSONObject question6 = new JSONObject();
			question6.put("question", "6、云港APP能查询机场内地图吗？");
			question6.put("answer_A", "A、能");
			question6.put("answer_B", "B、不能");
			question6.put("answer_correct", "A");
			questions.add(question6);

			JSONObject question7 = new JSONObject();
			question7.put("question", "7、云港APP公测活动时间？");
			question7.put("answer_A", "A、2013年12月1日至2013年12月23日");
			question7.put("answer_B", "B、2014年12月1日至2014年12月23日");
			question7.put("answer_correct", "A");
			questions.add(question7);

			JSONObject question8 = new JSONObject();
			question8.put("question", "8、云港APP能查看天气吗？");
			question8.put("answer_A", "A、不能");
			question8.put("answer_B", "B、能");
			question8.put("answer_correct", "B");
			questions.add(question8);

			JSONObject question9 = new JSONObject();
			question9.put("question", "9、云港APP有购物的店铺吗？");
			question9.put("answer_A", "A、没有");
			question9.put("answer_B", "B、有");
			question9.put("answer_correct", "B");
			questions.add(question9);

			JSONObject question10 = new JSONObject();
			question10.put("question", "10、云港APP能意见反馈吗？");
			question10.put("answer_A", "A、能");
			question10.put("answer_B", "B、不能");
			question10.put("answer_correct", "A");
			questions.add(question10);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		// Math.random() lies in [0, 1), so the product is below 10 and the cast truncates to an
		// index from 0 to 9; for example, 0.73 gives 7, the eighth question.
		int topic = (int) (Math.random() * 10.0);
		currentQuestion = questions.get(topic);

		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		submitLink = (TextView) findViewById(R.id.tv_exemption);
		remarkInput = (EditText) findViewById(R.id.et_mobile);
		contentInput = (EditText) findViewById(R.id.et_feedback);
		agreeCheckBox = (CheckBox) findViewById(R.id.cb_ystk);
		submitButton = (Button) findViewById(R.id.btn_submit);
		questionView = (TextView) findViewById(R.id.tv_question);
		answerGroup = (RadioGroup) findViewById(R.id.rg_answer);
		optionA = (RadioButton) findViewById(R.id.rb_answer_A);
		optionB = (RadioButton) findViewById(R.id.rb_answer_B);

		// optString falls back to an empty string if a key is absent.
		questionView.setText(currentQuestion.optString("question", ""));
		optionA.setText(currentQuestion.optString("answer_A", ""));
		optionB.setText(currentQuestion.optString("answer_B", ""));

		answerGroup.setOnCheckedChangeListener(new AnswerRadioListener(this));

		backLayout.setOnClickListener(new TestFeedbackCloseListener(this));
		agreeCheckBox.setOnCheckedChangeListener(new TestFeedbackSubmitToggleListener(this));
		submitLink.setOnClickListener(new HelpClickListener(this));
		// Submission here goes through AnswerSubmitListener, not the SubmitClickListener of the
		// plain feedback screen.
		submitButton.setOnClickListener(new AnswerSubmitListener(this));
	}
}
