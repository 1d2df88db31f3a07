package cn.jalvonex.weather.views;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.jalvonex.weather.R;
import cn.jalvonex.weather.bean.WeatherBean;

public class WeatherView extends RelativeLayout {
	private WeatherBean weatherBean;

	private int life_icon_topmargin=0;//生活指数图标距离顶布局的边距
	private int life_icon_leftmargin=0;//生活指数图标距离左边距
	
	private int life_text_leftmargin=0;//生活指数文字距离左边距
	private int life_text_topmargin=0;//生活指数文字距离顶部边距
	
	private int life_star_baseleft=0;//生活指数星级距离左边距的基准值
	private int life_star_leftmargin=0;//生活指数星级之间的间距
	private int life_star_topmargin=0;//生活指数星级距离顶部边距
	
	private int life_value_leftmarign=0;//生活指标文字距离左边距
	
	private int life_row_hight=0;//生活指数行间距
	
	private int life_textsize=0;//生活指数字体大小
	
	private Context mContext;
	
	//紫外线指数
	private void createUvLayout(RelativeLayout lifeLayout){
		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(301);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_uv);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(302);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_uv_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		
		String strUV=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexUV()!=null)
			{
				strUV=weatherBean.getIndexUV();
				if(weatherBean.getIndexUV().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexUV().equals("很强"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexUV().equals("强"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexUV().equals("中等"))
				{
					checkedNum=3;
				}
				else if(weatherBean.getIndexUV().equals("弱"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexUV().equals("最弱"))
				{
					checkedNum=5;
				}
				
			}
			else
				strUV="暂缺";
		}
		else
			strUV="暂缺";

		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}	

		TextView tvValue=new TextView(mContext);
		tvValue.setId(308);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);
		tvValue.setText(strUV);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);		
	}
	
	//日晒指数
	private void createSunCureLayout(RelativeLayout lifeLayout){

		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(309);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.topMargin+=life_row_hight;//添加行间距
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_sun_cure);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(310);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_suncure_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		String strLS=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexLS()!=null)
			{
				strLS=weatherBean.getIndexLS();
				if(weatherBean.getIndexLS().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexLS().equals("不宜"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexLS().equals("不太适宜"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexLS().equals("基本适宜"))
				{
					checkedNum=3;
				}
				else if(weatherBean.getIndexLS().equals("适宜"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexLS().equals("极适宜"))
				{
					checkedNum=5;
				}				
			}
			else
				strLS="暂缺";
		}
		else
			strLS="暂缺";
		
		
		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}	
		
		TextView tvValue=new TextView(mContext);
		tvValue.setId(316);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);
		tvValue.setText(strLS);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);

	}
	
	//穿衣指数
	private void createDressLayout(RelativeLayout lifeLayout){

		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(317);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.topMargin+=life_row_hight*2;//添加行间距
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_dress);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(318);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_dress_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		String strD=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexD()!=null)
			{
				strD=weatherBean.getIndexD();
				if(weatherBean.getIndexD().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexD().equals("炎热")||weatherBean.getIndexD().equals("寒冷"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexD().equals("冷")||weatherBean.getIndexD().equals("热"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexD().equals("凉"))
				{
					checkedNum=3;
				}
				else if(weatherBean.getIndexD().equals("温凉")||weatherBean.getIndexD().equals("暖"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexD().equals("舒适"))
				{
					checkedNum=5;
				}				
			}
			else
				strD="暂缺";
		}
		else
			strD="暂缺";
		
		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}
		

		TextView tvValue=new TextView(mContext);
		tvValue.setId(324);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);
		tvValue.setText(strD);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);
	}
	
	//洗车指数
	private void createCleanCarLayout(RelativeLayout lifeLayout){

		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(325);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.topMargin+=life_row_hight*3;//添加行间距
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_clean_car);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(326);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_car_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		String strXC=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexXC()!=null)
			{
				strXC=weatherBean.getIndexXC();
				if(weatherBean.getIndexXC().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexXC().equals("不宜"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexXC().equals("较不宜"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexXC().equals("较适宜"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexXC().equals("适宜"))
				{
					checkedNum=5;
				}				
			}
			else
				strXC="暂缺";
		}
		else
			strXC="暂缺";
		
		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}	
		

		TextView tvValue=new TextView(mContext);
		tvValue.setId(332);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);	
		tvValue.setText(strXC);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);

	}	
	
	//舒适度指数
	private void createComfortLayout(RelativeLayout lifeLayout){

		ImageView ivIcon=new ImageView(mContext);
		ivIcon.setId(333);
		RelativeLayout.LayoutParams ivParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		ivParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		ivParams.topMargin=life_icon_topmargin;
		ivParams.topMargin+=life_row_hight*4;//添加行间距
		ivParams.leftMargin=life_icon_leftmargin;
		ivIcon.setLayoutParams(ivParams);
		ivIcon.setImageResource(R.drawable.icon_comfort);
		lifeLayout.addView(ivIcon);
		
		TextView tvText=new TextView(mContext);
		tvText.setId(334);
		RelativeLayout.LayoutParams tvParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvParams.addRule(RelativeLayout.RIGHT_OF,ivIcon.getId());
		tvParams.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
		tvParams.leftMargin=life_text_leftmargin;
		tvParams.topMargin=life_text_topmargin;
		tvText.setLayoutParams(tvParams);
		tvText.setText(R.string.life_comfort_text);
		tvText.setTextSize(life_textsize);
		tvText.setTextColor(Color.parseColor("#FFFFFF"));
		lifeLayout.addView(tvText);
		String strCO=null;
		int checkedNum=0;
		if(weatherBean!=null)
		{
			if(weatherBean.getIndexCO()!=null)
			{
				strCO=weatherBean.getIndexCO();
				if(weatherBean.getIndexCO().equals("暂缺"))
				{
					checkedNum=0;
				}
				else if(weatherBean.getIndexCO().equals("极不舒适"))
				{
					checkedNum=1;
				}
				else if(weatherBean.getIndexCO().equals("很不舒适"))
				{
					checkedNum=2;
				}
				else if(weatherBean.getIndexCO().equals("较不舒适"))
				{
					checkedNum=3;
				}
				else if(weatherBean.getIndexCO().equals("较舒适"))
				{
					checkedNum=4;
				}
				else if(weatherBean.getIndexCO().equals("舒适"))
				{
					checkedNum=5;
				}				
			}
			else
				strCO="暂缺";
		}
		else
			strCO="暂缺";
		
		int baseLeft=life_star_baseleft;
		int baseMargin=life_star_leftmargin;
		for(int i=0;i<checkedNum;i++)
		{
			ImageView ivStarChecked=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParamsChecked=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParamsChecked.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParamsChecked.leftMargin=baseMargin*i+baseLeft;
			ivParamsChecked.topMargin=life_star_topmargin;
			ivStarChecked.setLayoutParams(ivParamsChecked);
			ivStarChecked.setImageResource(R.drawable.start_checked);
			lifeLayout.addView(ivStarChecked);
		}
		
		for(int i=0;i<5-checkedNum;i++)
		{
			ImageView ivStar=new ImageView(mContext);
			RelativeLayout.LayoutParams ivParams1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			ivParams1.addRule(RelativeLayout.ALIGN_TOP,ivIcon.getId());
			ivParams1.leftMargin=baseMargin*checkedNum+baseLeft+baseMargin*i;
			ivParams1.topMargin=life_star_topmargin;
			ivStar.setLayoutParams(ivParams1);
			ivStar.setImageResource(R.drawable.start_unchecked);
			lifeLayout.addView(ivStar);
		}		

		TextView tvValue=new TextView(mContext);
		tvValue.setId(340);
		RelativeLayout.LayoutParams tvValueParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		tvValueParams.addRule(RelativeLayout.ALIGN_TOP,tvText.getId());
		tvValueParams.leftMargin=life_value_leftmarign;
		tvValue.setLayoutParams(tvValueParams);
		tvValue.setTextSize(life_textsize);
		tvValue.setText(strCO);
		tvValue.setTextColor(Color.parseColor("#7E7D8C"));
		lifeLayout.addView(tvValue);

	}
	
}
