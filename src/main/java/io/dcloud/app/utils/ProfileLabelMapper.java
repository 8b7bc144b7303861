package io.dcloud.app.utils;

import android.widget.ImageView;

import io.dcloud.app.R;

/**
 * Converts profile labels to numeric string codes and back, per category. Each to*Code and
 * to*Label pair must list the same pairs, or a round trip changes the value.
 */
public class ProfileLabelMapper {

	/**
	 * A label outside the list comes back unchanged, so callers cannot tell an unmapped label from
	 * a code. A null argument throws NullPointerException. Example: "39-48岁" becomes "18".
	 */
	public String toAgeCode(String makerType) {
		if (makerType.equals("18岁以下")) {
			makerType = "3";
		} else if (makerType.equals("19-28岁")) {
			makerType = "4";
		}else if (makerType.equals("29-38岁")) {
			makerType = "5";
		}else if (makerType.equals("39-48岁")) {
			makerType = "18";
		}else if (makerType.equals("49岁以上")) {
			makerType = "19";
		}
		return makerType;
	}

	/**
	 * Inverse of toAgeCode; unknown codes are returned as given. Example: "18" becomes "39-48岁".
	 */
	public String toAgeLabel(String makerType) {
		String makerTypeName = makerType;
		if (makerType.equals("3")) {
			makerTypeName = "18岁以下";
		} else if (makerType.equals("4")) {
			makerTypeName = "19-28岁";
		}else if (makerType.equals("5")) {
			makerTypeName = "29-38岁";
		}else if (makerType.equals("18")) {
			makerTypeName = "39-48岁";
		}else if (makerType.equals("19")) {
			makerTypeName = "49岁以上";
		}
		return makerTypeName;
	}

	/**
	 * Codes run 24 to 31 in list order; unknown labels pass through unchanged.
	 */
	public String toJobCode(String makerType) {
		String makerTypeId = makerType;
		if (makerType.equals("公务员")) {
			makerTypeId = "24";
		} else if (makerType.equals("科研单位员工")) {
			makerTypeId = "25";
		}else if (makerType.equals("企业职员")) {
			makerTypeId = "26";
		}else if (makerType.equals("企业中高层管理人员")) {
			makerTypeId = "27";
		}else if (makerType.equals("学生")) {
			makerTypeId = "28";
		}else if (makerType.equals("私营业主")) {
			makerTypeId = "29";
		}else if (makerType.equals("自由职业者")) {
			makerTypeId = "30";
		}else if (makerType.equals("其他职业")) {
			makerTypeId = "31";
		}
		return makerTypeId;
	}

	public String toJobLabel(String makerType) {
		String makerTypeName = makerType;


		if (makerType.equals("24")) {
			makerTypeName = "公务员";
		} else if (makerType.equals("25")) {
			makerTypeName = "科研单位员工";
		}else if (makerType.equals("26")) {
			makerTypeName = "企业职员";
		}else if (makerType.equals("27")) {
			makerTypeName = "企业中高层管理人员";
		}else if (makerType.equals("28")) {
			makerTypeName = "学生";
		}else if (makerType.equals("29")) {
			makerTypeName = "私营业主";
		}else if (makerType.equals("30")) {
			makerTypeName = "自由职业者";
		}else if (makerType.equals("31")) {
			makerTypeName = "其他职业";
		}
		return makerTypeName;
	}

	/**
	 * The codes are not consecutive: "1", "2", then "20" to "23". Unknown labels pass through
	 * unchanged.
	 */
	public String toIncomeCode(String makerType) {
		String makerTypeId = makerType;
		if (makerType.equals("4000元以下")) {
			makerTypeId = "1";
		} else if (makerType.equals("4001-6000元")) {
			makerTypeId = "2";
		}else if (makerType.equals("6001-10000元")) {
			makerTypeId = "20";
		}else if (makerType.equals("10001-20000元")) {
			makerTypeId = "21";
		}else if (makerType.equals("20001-50000元")) {
			makerTypeId = "22";
		}else if (makerType.equals("50001元以上")) {
			makerTypeId = "23";
		}
		return makerTypeId;
	}

	public String toIncomeLabel(String makerType) {
		String makerTypeName = makerType;
		if (makerType.equals("1")) {
			makerTypeName = "4000元以下";
		} else if (makerType.equals("2")) {
			makerTypeName = "4001-6000元";
		}else if (makerType.equals("20")) {
			makerTypeName = "6001-10000元";
		}else if (makerType.equals("21")) {
			makerTypeName = "10001-20000元";
		}else if (makerType.equals("22")) {
			makerTypeName = "20001-50000元";
		}else if (makerType.equals("23")) {
			makerTypeName = "50001元以上";
		}
		return makerTypeName;
	}

	/**
	 * Codes run 8 to 17 in list order; unknown labels pass through unchanged.
	 */
	public String toIndustryCode(String makerType) {
		String makerTypeId = makerType;
		if (makerType.equals("汽车")) {
			makerTypeId = "8";
		} else if (makerType.equals("房地产")) {
			makerTypeId = "9";
		}else if (makerType.equals("生活服务")) {
			makerTypeId = "10";
		}else if (makerType.equals("家居装饰")) {
			makerTypeId = "11";
		}else if (makerType.equals("餐饮服务")) {
			makerTypeId = "12";
		}else if (makerType.equals("金融服务")) {
			makerTypeId = "13";
		}else if (makerType.equals("休闲娱乐")) {
			makerTypeId = "14";
		}else if (makerType.equals("电子电器")) {
			makerTypeId = "15";
		}else if (makerType.equals("医疗健康")) {
			makerTypeId = "16";
		}else if (makerType.equals("文化旅游")) {
			makerTypeId = "17";
		}
		return makerTypeId;
	}

	public String toIndustryLabel(String makerType) {
		String makerTypeName = makerType;
		if (makerType.equals("8")) {
			makerTypeName = "汽车";
		} else if (makerType.equals("9")) {
			makerTypeName = "房地产";
		}else if (makerType.equals("10")) {
			makerTypeName = "生活服务";
		}else if (makerType.equals("11")) {
			makerTypeName = "家居装饰";
		}else if (makerType.equals("12")) {
			makerTypeName = "餐饮服务";
		}else if (makerType.equals("13")) {
			makerTypeName = "金融服务";
		}else if (makerType.equals("14")) {
			makerTypeName = "休闲娱乐";
		}else if (makerType.equals("15")) {
			makerTypeName = "电子电器";
		}else if (makerType.equals("16")) {
			makerTypeName = "医疗健康";
		}else if (makerType.equals("17")) {
			makerTypeName = "文化旅游";
		}


		return makerTypeName;
	}

	/**
	 * An unlisted level leaves the current background in place, so a reused view keeps whatever
	 * image it had. A null memberLevel throws.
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
