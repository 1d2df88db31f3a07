/*
 * Caps the search input. onTextChanged keeps the latest text, and afterTextChanged trims it when
 * its StringUtil word count passes 76.
 */
package com.jallatix.android.searchbar;

import android.text.Editable;
import android.text.TextWatcher;

import com.jallatix.android.utility.StringUtil;

/**
 * This editText's textChanged listener.
 */
class SearchTextWatcher implements TextWatcher {

	final BaiDuSearchBar bar;
	SearchTextWatcher(BaiDuSearchBar bar) {
		super();
		this.bar = bar;
	}

	private CharSequence text;
	private int selectionStart;  
    private int selectionEnd;  
	
    @Override  
    public void afterTextChanged(Editable s) {  
        selectionStart = bar.etInput.getSelectionStart();  
        selectionEnd = bar.etInput.getSelectionEnd();  
        // Over the limit, the character just before the cursor is deleted together with any
        // selection. The field is then reset to the shortened text, and the cursor returns to the
        // old selection start. setText fires this watcher again with the shortened text.
        if (StringUtil.getWordCount(text.toString()) > 76) {//最多字符个数 
        	s.delete(selectionStart - 1, selectionEnd);  
            int tempSelection = selectionStart;  
            bar.etInput.setText(s);  
            bar.etInput.setSelection(tempSelection);  
        } 
    }  
  
    @Override  
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {  
          
    }  
    @Override  
    public void onTextChanged(CharSequence s, int start, int before, int count) {  
    	text = s;
    }  
}
