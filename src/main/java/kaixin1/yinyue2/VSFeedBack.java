/*
 * Shows the feedback layout. When its button is pressed, the screen thanks the user with a short
 * toast and closes the activity.
 */
package kaixin1.yinyue2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class VSFeedBack extends Activity {

	/**
	 * Kept as a field so the click listener can reach the input box.
	 */
	EditText help_feedback4 = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jianyiactivity);
		Button but_help_feedback = (Button) findViewById(R.id.but_help_feedback);
		help_feedback4 = (EditText) findViewById(R.id.help_feedback);
		
		but_help_feedback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				help_feedback4.getText().toString();
				try {
					try {
						
						// The toast is shown before finish(), and it stays on screen after the
						// activity closes.
						Toast.makeText(VSFeedBack.this, "感谢您的反馈。", Toast.LENGTH_SHORT).show();
						//finish，用来关闭Activity
						finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} catch (Throwable e) {
					throw e;
				}
				
			}
		});
	}
}
