/*
 * Centered dialog that shows a consent notice about the user agreement and the privacy policy. The
 * constructor sets the content view and centers the window; onCreate then finds the notice text
 * and the two buttons in that view, styles the notice with spans, and sends both button clicks to
 * the LeaveMyDialogListener. The two bracketed titles in the text open VSXieyiActivity and
 * VSYinshiActivity through the stored Context, and the text around them is grey.
 */
package kaixin1.yinyue2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class VSMyDialog extends Dialog implements View.OnClickListener {

	private LeaveMyDialogListener listener;

	private Context mcontext4;

	public VSMyDialog(Context context, int width, int height, View layout, int style) {

		super(context, style);
		// Setting the content view here, before onCreate runs, is what lets onCreate find the
		// views by id.
		setContentView(layout);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity= Gravity.CENTER;

		window.setAttributes(params);

		mcontext4 = context;
	}

	/**
	 * Same setup as the other constructor, plus the listener that receives the button clicks.
	 */
	public VSMyDialog(Context context, int width, int height, View layout, int style, LeaveMyDialogListener listener){

		super(context, style);
		setContentView(layout);

		Window window = getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		params.gravity= Gravity.CENTER;

		window.setAttributes(params);

		this.listener = listener;

		mcontext4 = context;
	}

	String text1,text2,text3;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView btncancel = (TextView) findViewById(R.id.textView_canel);
		TextView btnok = (TextView) findViewById(R.id.textview_ok);
		TextView btmtextview = (TextView)findViewById(R.id.mtextview);

		// The indexOf calls below search for pieces of this exact text, so any edit must keep all
		// four searched pieces as literal substrings; otherwise indexOf returns -1 and setSpan
		// throws.
		String gxtext = "    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,《用户协议》和《隐私政策》。" +
				"我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n    如果您同意本政策，请点击同意并开始使用此应用程序";
		SpannableStringBuilder builder = new SpannableStringBuilder(gxtext);

// 获取需要高亮显示的文本的起始位置
		int startIndex0 = gxtext.indexOf("    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,");
		// Worked example: span0 starts at 0 because the text begins with its piece, and the two
		// titles follow right after it. The "和" between the titles keeps the default style, and
		// span3 runs from the full stop after 《隐私政策》 to the end of the text.
		int startIndex1 = gxtext.indexOf("《用户协议》");
		int startIndex2 = gxtext.indexOf("《隐私政策》");

		int startIndex3 = gxtext.indexOf("。我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n    如果您同意本政策，请点击同意并开始使用此应用程序");

		// 设置高亮显示的文本样式
		URLSpan span1 = new
				 URLSpan(""){
					 @Override
					 public void onClick(View widget) {
						Intent intent = new Intent(mcontext4,VSXieyiActivity.class);
						mcontext4.startActivity(intent);
					 }

					 @Override
					 public void updateDrawState(TextPaint ds) {
						 // Calling super first applies the default link paint; the colour and
						 // underline set after it override that paint.
						 super.updateDrawState(ds);
						 ds.setColor(Color.BLUE);
						 ds.setUnderlineText(false);
					 }
				 };

		URLSpan span2 = new
				 URLSpan(""){
					 @Override
					 public void onClick(View widget) {
						 Intent intent = new Intent(mcontext4,VSYinshiActivity.class);
						 mcontext4.startActivity(intent);
					 }

					 @Override
					 public void updateDrawState(TextPaint ds) {
						 super.updateDrawState(ds);
						 ds.setColor(Color.BLUE);
						 ds.setUnderlineText(false);
					 }
				 };

		// Two separate span objects are needed because one span instance covers only one range;
		// setting the same instance again moves it.
		ForegroundColorSpan span0 = new ForegroundColorSpan(Color.GRAY);
		ForegroundColorSpan span3 = new ForegroundColorSpan(Color.GRAY);


// 在指定的起始位置和结束位置上应用高亮样式
		builder.setSpan(span1, startIndex1, startIndex1 + "《用户协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(span2, startIndex2, startIndex2 + "《隐私政策》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(span0, startIndex0, startIndex0 + "    欢迎使用本应用，我们非常重视您的个人信息和隐私保护。在使用此应用程序之前，请仔细阅读,".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(span3, startIndex3, startIndex3 + "。我们将严格按照您同意的条款使用您的个人信息，以便为您提供更好的服务。\n    如果您同意本政策，请点击同意并开始使用此应用程序".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		// Without LinkMovementMethod the TextView does not pass taps to the URLSpan onClick
		// methods.
		btmtextview.setMovementMethod(LinkMovementMethod.getInstance());
		btmtextview.setTextSize(14);
		btmtextview.setText(builder);
		btncancel.setOnClickListener(this);
		btnok.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		// Clicks on both cancel and ok arrive here, so the listener gets the clicked view and must
		// tell the two apart itself, for example by id.
		listener.onClick(v);
	}

	public interface LeaveMyDialogListener{
		public void onClick(View v);
	}
}
