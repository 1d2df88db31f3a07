/*
 * Horizontal search bar made of a text field and a button. Pressing the button builds a search URL
 * from the typed keyword and the settings ConfigService fetched, then opens InnerWebViewActivity
 * on that URL. Both constructors build the two children and start ConfigService; the XML
 * constructor also styles the children from unprefixed layout attributes. SearchTextWatcher caps
 * the input length, and SearchClickListener triggers the search.
 */
package com.jallatix.android.searchbar;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jallatix.android.ad.activity.InnerWebViewActivity;
import com.jallatix.android.model.ConfigService;
import com.jallatix.android.model.Configuration;
import com.jallatix.android.utility.JallatixUtils;
import com.jallatix.android.utility.StringUtil;

import java.net.URLEncoder;

/**
 * This view allows you to input keyword and jump inner webkit to view baidu search result
 */
public class BaiDuSearchBar extends LinearLayout {

	public String TAG = "BaiDuSearchBar";
	
	EditText etInput;
	private Button ibtnSearch;
	private Context context;
	
	/**
	 * Read once in initView and passed to the web view as the publisher id extra.
	 */
	private String publishId = "";
	
	
	/**
	 * Constructor for a bar created in code: with no attributes, the default hint and button text
	 * stay.
	 */
	public BaiDuSearchBar(Context context) {
		super(context);
		this.context = context;
		initView();
		ConfigService.init(context);
	}

	public BaiDuSearchBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
		initInputText(attrs);
		initSearchButton(attrs);
		ConfigService.init(context);
	}
	
	
    /**
     * As a field initializer, this runs before any constructor body, so the watcher already exists
     * when initInputText attaches it.
     */
    TextWatcher watcher = new SearchTextWatcher(this);
    
    final void gotoJallaTixWebView() {
    	if ("".equals(etInput.getText().toString().trim())) {
    		Toast.makeText(context, "请输入搜索关键字", Toast.LENGTH_LONG).show();
    		return;
    	}
    	String baiduSearchUrl = "";
    	
    	// init creates the service only when none exists, and the fetch then runs on the timer
    	// thread. The url can therefore still be empty at the next check, and the fallback host
    	// covers that case.
    	if (Configuration.Baidu.url == null || "".equals(Configuration.Baidu.url)) {
    		ConfigService.init(context);
    	}
    	if (Configuration.Baidu.url == null || "".equals(Configuration.Baidu.url)) {
    		Configuration.Baidu.url = "m1.baidu.com";
    	}
    	
    	if (Configuration.Baidu.baiduID != null && !"".equals(Configuration.Baidu.baiduID) && !"1".equals(Configuration.Baidu.baiduID)) {
    		
    		baiduSearchUrl = "http://" + Configuration.Baidu.url + "/s?" + "from=" + Configuration.Baidu.baiduID + "&word=" + URLEncoder.encode(etInput.getText().toString().trim());
    	} else {
    		baiduSearchUrl = "http://" + Configuration.Baidu.url + "/s?word=" + URLEncoder.encode(etInput.getText().toString().trim());
    	}
    	
    	Log.e("BaiDuSearchBar", "baidu url = " + baiduSearchUrl);
    	
    	// The keyword, a fixed version tag, the publisher id and the built URL all travel as
    	// intent extras to InnerWebViewActivity.
    	Intent intent = new Intent(context, InnerWebViewActivity.class);
    	intent.putExtra("GO_ACTIVITY_KEY", "GO_ACTIVITY_KEY_BAIDU");
    	intent.putExtra("GO_ACTIVITY_KEY_BAIDU_KW", etInput.getText().toString().trim());
    	intent.putExtra("GO_ACTIVITY_KEY_BAIDU_VER", "bd_01");
    	intent.putExtra("GO_ACTIVITY_KEY_BAIDU_PID", publishId);
    	intent.putExtra("webUrl", baiduSearchUrl);
    	context.startActivity(intent);
    	
    }
    
    
    /**
     * Attributes are read with a null namespace, so they must be unprefixed in the layout XML. Any
     * attribute that is absent or empty leaves the default in place.
     */
    private void initInputText(AttributeSet attrs) {
    	etInput.addTextChangedListener(watcher);
    	String background = attrs.getAttributeValue(null, "EditText_background");
    	if (background != null) {
    		// A value starting with # is parsed as a color. Anything else is treated as a resource
    		// reference: @drawable/bg becomes pkg:drawable/bg for getIdentifier, which yields 0
    		// when no such resource exists.
    		if (background.startsWith("#")) {
    			etInput.setBackgroundColor(Color.parseColor(background));
    		} else {
    			background = background.replaceAll("@", "");
    			etInput.setBackgroundResource(context.getResources().getIdentifier(context.getPackageName() + ":" + 
                        background, null, null));
    		}
    	}
		
    	String text = attrs.getAttributeValue(null, "EditText_text");
    	if (text != null && !"".equals(text)) {
    		text = StringUtil.getWord(text, 74);
    		etInput.setText(text);
    	}
    	
		String hint = attrs.getAttributeValue(null, "EditText_hint");
    	if (hint != null && !"".equals(hint)) {
    		etInput.setHint(hint);
    	}
    	
    	String textColor = attrs.getAttributeValue(null, "EditText_textColor");
    	if (textColor != null && !"".equals(textColor)) {
    		etInput.setTextColor(Color.parseColor(textColor));
    	}
    	
    	// Sizes are read as integers and applied in sp. Zero, the default when the attribute is
    	// absent, and negative values are ignored.
    	int textSize = attrs.getAttributeIntValue(null, "EditText_textSize", 0);
    	if (textSize > 0) {
    		etInput.setTextSize(textSize);
    	}
	}

	private void initSearchButton(AttributeSet attrs) {
		String background = attrs.getAttributeValue(null, "Button_background");
		if (background != null) {
    		if (background.startsWith("#")) {
    			ibtnSearch.setBackgroundColor(Color.parseColor(background));
    		} else {
    			background = background.replaceAll("@", "");
    			ibtnSearch.setBackgroundResource(context.getResources().getIdentifier(context.getPackageName() + ":" + 
    					background, null, null));
    		}
    	}
		
		// Only the listed gravity names are matched; any other value leaves the button's gravity
		// unchanged.
		String gravity = attrs.getAttributeValue(null, "Button_gravity");
    	if (gravity != null && !"".equals(gravity)) {
    		if ("top".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.TOP);
    		} else if ("bottom".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.BOTTOM);
    		} else if ("left".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.LEFT);
    		} else if ("right".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.RIGHT);
    		} else if ("center_vertical".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.CENTER_VERTICAL);
    		} else if ("fill_vertical".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.FILL_VERTICAL);
    		} else if ("center_horizontal".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.CENTER_HORIZONTAL);
    		} else if ("fill_horizontal".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.FILL_HORIZONTAL);
    		} else if ("center".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.CENTER);
    		} else if ("fill".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.FILL);
    		} else if ("clip_vertical".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.CLIP_VERTICAL);
    		} else if ("clip_horizontal".equals(gravity)) {
    			ibtnSearch.setGravity(Gravity.CLIP_HORIZONTAL);
    		}
    	}
    	
    	String text = attrs.getAttributeValue(null, "Button_text");
    	if (text != null && !"".equals(text)) {
    		ibtnSearch.setText(text);
    	}
    	// Applied whether or not a text attribute was given.
    	ibtnSearch.setSingleLine(true);
    	
        String textColor = attrs.getAttributeValue(null, "Button_textColor");
    	if (textColor != null && !"".equals(textColor)) {
    		ibtnSearch.setTextColor(Color.parseColor(textColor));
    	}
    	
    	int textSize = attrs.getAttributeIntValue(null, "Button_textSize", 0);
    	if (textSize > 0) {
    		ibtnSearch.setTextSize(textSize);
    	}
    	
 
	}
	
	/**
	 * Builds the children in order. The input has weight 1 and takes all the width the
	 * wrap_content button leaves; the button is added second, so it sits on the right.
	 */
	private void initView() {
		
		publishId = JallatixUtils.getPublishId(context);
		
		etInput = new EditText(context);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT, 1);
		etInput.setHint("百度一下，你就知道");
		etInput.setSingleLine(true);
		this.addView(etInput, params);
		ibtnSearch = new Button(context);
		ibtnSearch.setText("搜索");
		params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.FILL_PARENT);
		this.addView(ibtnSearch, params);
		ibtnSearch.setOnClickListener(new SearchClickListener(this));
    }
	
	public Button getButton() {
		return ibtnSearch;
	}
	
	public EditText getEditText() {
		return etInput;
	}
	
	/**
	 * This override and the other remove overrides below do nothing, so calls to remove children
	 * are ignored and the input and button stay in the bar.
	 */
	@Override
	public void removeAllViews() {

	}

	@Override
	public void removeAllViewsInLayout() {

	}

	@Override
	protected void removeDetachedView(View child, boolean animate) {

	}

	@Override
	public void removeView(View view) {

	}

	@Override
	public void removeViewAt(int index) {

	}

	@Override
	public void removeViewInLayout(View view) {

	}

	@Override
	public void removeViews(int start, int count) {

	}

	@Override
	public void removeViewsInLayout(int start, int count) {

	}

}
