/*
 * Runs an HTTP GET in the background and passes the result to the UI through a Handler.
 * doInBackground fetches the URL given as the first execute argument, and onPostExecute posts the
 * text with what 0. An IOException posts an empty message with what -1 instead.
 */
package kaixin1.yinyue2;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class VSMyTask extends AsyncTask<String, Integer, StringBuffer> {

	private Handler mHandler4;
	private StringBuffer sbHTML;

	public VSMyTask(Handler handler) {
		mHandler4 = handler;
		sbHTML = new StringBuffer();
	}

	@Override
	protected StringBuffer doInBackground(String... params) {
		DefaultHttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(params[0]);
		BufferedReader reader;
		try {
			HttpResponse response = client.execute(request);
			reader = new BufferedReader(new InputStreamReader(response
															.getEntity().getContent()));
			// The buffer is renewed on each run and only the first line of the body is read, so a
			// body "a\nb" yields "a". An empty body gives an empty but non-null buffer, which
			// still counts as success.
			sbHTML = new StringBuffer();// 清空HTML
			String sResponse = reader.readLine();// 获取一行数据
			if (sResponse != null)
				sbHTML.append(sResponse);// 转换成字符串
			reader.close();
		}catch (IOException e) {
			// This runs on the background thread, and the Handler delivers the -1 message on its
			// own thread; returning null keeps onPostExecute from sending a second message.
			mHandler4.sendEmptyMessage(-1);
			return null;
		}
		return sbHTML;
	}

	@Override
	protected void onPostExecute(StringBuffer result) {
		// 表示执行成功。完成处理
		if (result != null) {
			Message msg = mHandler4.obtainMessage();// 获取消息对象
			msg.what = 0;
			msg.obj = result;
			mHandler4.sendMessage(msg);// 传递消息对象并在UI显示该数据
		}
		super.onPostExecute(result);
	}

}
