/*
 * Translates between Chinese display labels and numeric string codes for four profile fields (age
 * range, job, income band and industry), with one method for each direction, and picks a
 * member-level badge image for an ImageView. Each pair of methods is symmetric:
 * toAgeCode("19-28岁") returns "4" and toAgeLabel("4") returns "19-28岁". The codes of the four
 * fields never overlap: income uses 1, 2 and 20 to 23, age 3 to 5, 18 and 19, industry 8 to 17,
 * and job 24 to 31. Input that matches no entry comes back unchanged.
 */
package io.dcloud.app.utils;

import android.widget.ImageView;

import io.dcloud.app.R;

public class ProfileLabelMapper {

	/**
	 * Reassigns the parameter itself and returns it. Like every method here it calls equals on its
	 * argument, so a null argument throws NullPointerException.
	 */
	public String toAgeCode(String label) {
		if (label.equals("18岁以下")) {
			label = "3";
		} else if (label.equals("19-28岁")) {
			label = "4";
		}else if (label.equals("29-38岁")) {
			label = "5";
		}else if (label.equals("39-48岁")) {
			label = "18";
		}else if (label.equals("49岁以上")) {
			label = "19";
		}
		return label;
	}

	/**
	 * Starts from the code, so an unknown code such as "7" is returned as "7".
	 */
	public String toAgeLabel(String code) {
		String label = code;
		if (code.equals("3")) {
			label = "18岁以下";
		} else if (code.equals("4")) {
			label = "19-28岁";
		}else if (code.equals("5")) {
			label = "29-38岁";
		}else if (code.equals("18")) {
			label = "39-48岁";
		}else if (code.equals("19")) {
			label = "49岁以上";
		}
		return label;
	}

	/**
	 * Matching is exact with no trimming, so " 学生" with a leading space is returned as is rather
	 * than as "28".
	 */
	public String toJobCode(String label) {
		String code = label;
		if (label.equals("公务员")) {
			code = "24";
		} else if (label.equals("科研单位员工")) {
			code = "25";
		}else if (label.equals("企业职员")) {
			code = "26";
		}else if (label.equals("企业中高层管理人员")) {
			code = "27";
		}else if (label.equals("学生")) {
			code = "28";
		}else if (label.equals("私营业主")) {
			code = "29";
		}else if (label.equals("自由职业者")) {
			code = "30";
		}else if (label.equals("其他职业")) {
			code = "31";
		}
		return code;
	}

	public String toJobLabel(String code) {
		String label = code;


		if (code.equals("24")) {
			label = "公务员";
		} else if (code.equals("25")) {
			label = "科研单位员工";
		}else if (code.equals("26")) {
			label = "企业职员";
		}else if (code.equals("27")) {
			label = "企业中高层管理人员";
		}else if (code.equals("28")) {
			label = "学生";
		}else if (code.equals("29")) {
			label = "私营业主";
		}else if (code.equals("30")) {
			label = "自由职业者";
		}else if (code.equals("31")) {
			label = "其他职业";
		}
		return label;
	}

	/**
	 * Codes are not sequential: toIncomeCode("6001-10000元") yields "20", not "3".
	 */
	public String toIncomeCode(String label) {
		String code = label;
		if (label.equals("4000元以下")) {
			code = "1";
		} else if (label.equals("4001-6000元")) {
			code = "2";
		}else if (label.equals("6001-10000元")) {
			code = "20";
		}else if (label.equals("10001-20000元")) {
			code = "21";
		}else if (label.equals("20001-50000元")) {
			code = "22";
		}else if (label.equals("50001元以上")) {
			code = "23";
		}
		return code;
	}

	public String toIncomeLabel(String code) {
		String label = code;
		if (code.equals("1")) {
			label = "4000元以下";
		} else if (code.equals("2")) {
			label = "4001-6000元";
		}else if (code.equals("20")) {
			label = "6001-10000元";
		}else if (code.equals("21")) {
			label = "10001-20000元";
		}else if (code.equals("22")) {
			label = "20001-50000元";
		}else if (code.equals("23")) {
			label = "50001元以上";
		}
		return label;
	}

	/**
	 * The ten industry labels map to the consecutive codes 8 to 17 in the order listed.
	 */
	public String toIndustryCode(String label) {
		String code = label;
		if (label.equals("汽车")) {
			code = "8";
		} else if (label.equals("房地产")) {
			code = "9";
		}else if (label.equals("生活服务")) {
			code = "10";
		}else if (label.equals("家居装饰")) {
			code = "11";
		}else if (label.equals("餐饮服务")) {
			code = "12";
		}else if (label.equals("金融服务")) {
			code = "13";
		}else if (label.equals("休闲娱乐")) {
			code = "14";
		}else if (label.equals("电子电器")) {
			code = "15";
		}else if (label.equals("医疗健康")) {
			code = "16";
		}else if (label.equals("文化旅游")) {
			code = "17";
		}
		return code;
	}

	/**
	 * Passing a label instead of a code returns that label unchanged, for example "汽车" stays "汽车".
	 */
	public String toIndustryLabel(String code) {
		String label = code;
		if (code.equals("8")) {
			label = "汽车";
		} else if (code.equals("9")) {
			label = "房地产";
		}else if (code.equals("10")) {
			label = "生活服务";
		}else if (code.equals("11")) {
			label = "家居装饰";
		}else if (code.equals("12")) {
			label = "餐饮服务";
		}else if (code.equals("13")) {
			label = "金融服务";
		}else if (code.equals("14")) {
			label = "休闲娱乐";
		}else if (code.equals("15")) {
			label = "电子电器";
		}else if (code.equals("16")) {
			label = "医疗健康";
		}else if (code.equals("17")) {
			label = "文化旅游";
		}


		return label;
	}

	/**
	 * A level matching none of the five labels leaves the view's current background untouched. A
	 * null level throws before the view is touched.
	 */
	public void setMemberLevelBackground(String memberLevel, ImageView imagView) {

		if (memberLevel.equals("会员")) {
			imagView.setBackgroundResource(R.drawable.hy);
		} else if (memberLevel.equals("省级合伙人")) {
			imagView.setBackgroundResource(R.drawable.sjhhr);
		} else if (memberLevel.equals("市级合伙人")) {
			imagView.setBackgroundResource(R.drawable.shijhhr);
		} else if (memberLevel.equals("县级合伙人")) {
			imagView.setBackgroundResource(R.drawable.xjhhr);
		} else if (memberLevel.equals("资讯合伙人")) {
			imagView.setBackgroundResource(R.drawable.zxhhr);
		}
	}
}
