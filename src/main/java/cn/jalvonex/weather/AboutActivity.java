/*
 * Shows the about screen and wires two rows: tapping one opens a mail chooser with a prefilled
 * feedback message, and tapping the other opens a web page in whatever app handles the view
 * action.
 */
package cn.jalvonex.weather;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

public class AboutActivity extends Activity {
	private RelativeLayout layout_feedback_line;
	private RelativeLayout layout_blog;
	
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState); 
		// This must come before setContentView, or the window feature request fails with an
		// exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about); 
		
		// 用户反馈
		feedBack();
		
		// 新浪微博 
		blog();
	} 
	
	@Override 
	public void onPause() { 
		super.onPause(); 
	} 
	
	@Override 
	public void onResume() { 
		super.onResume(); 
	} 
	
    /** 
	 * 用户反馈
	 */ 
	public void feedBack() {
		// Rows can only be found after setContentView has inflated the about layout.
		layout_feedback_line = (RelativeLayout) this.findViewById(R.id.feedback_line);
		layout_feedback_line.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v) { 
            	// A send intent of type text/plain has its recipient, subject and body prefilled,
            	// and the chooser lets the user pick which app sends it.
            	Intent mailIntent=new Intent(android.content.Intent.ACTION_SEND); 
            	mailIntent.setType("text/plain");
                
            	//设置收件人
            	mailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            	//抄送人
            	mailIntent.putExtra(android.content.Intent.EXTRA_CC, "");
                //设置邮件主题 
            	mailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "天气预报android版的用户反馈"); 
                //设置邮件内容 
                mailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "[关于天气预报android版V1.0.4的用户反馈]");    
                AboutActivity.this.startActivity(Intent.createChooser(mailIntent,"使用一下内容完成操作"));
            } 
        }); 
	}
	
    /** 
	 * 新浪微博 
	 */ 
	public void blog() {
		layout_blog = (RelativeLayout) this.findViewById(R.id.weibo_line);
		layout_blog.setOnClickListener(new View.OnClickListener() { 
            public void onClick(View v) { 
            	// No chooser is used here, so the system hands the web address to the default
            	// viewing app.
            	Intent viewIntent= new Intent("android.intent.action.VIEW", Uri.parse("http://weibo.com/example"));
            	AboutActivity.this.startActivity(viewIntent);
            } 
        }); 
	}
}
