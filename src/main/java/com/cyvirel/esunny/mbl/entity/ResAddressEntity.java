/*
 * Response holding a list of addresses; each entry keeps contact, phone numbers, region parts, an
 * address number and a default flag as strings, and getAddress joins the region parts into one
 * line.
 */
package com.cyvirel.esunny.mbl.entity;

import com.cyvirel.esunny.mbl.util.StringUtil;

import java.util.ArrayList;

/**
 * 收货地址实体类
 * 
 */
public class ResAddressEntity extends BaseResEntity {
	private static final long serialVersionUID = -1268492979089219669L;
	public ArrayList<AddressEntity> addressMOList;

	public class AddressEntity {
		public String uid;
		public String contact;
		public String city;
		public String address;
		public String tel;
		public String mtel;
		public String province;
		public String area;
		public String addressNo;
		public String isdefault;
		
		/**
		 * Joins province, city, area and address in that order with no separator, passing each
		 * through StringUtil.emptyIfNull before appending.
		 */
		public String getAddress() {
			StringBuffer sBuffer = new StringBuffer();
			sBuffer.append(StringUtil.emptyIfNull(province)).append(
					StringUtil.emptyIfNull(city));
			sBuffer.append(StringUtil.emptyIfNull(area)).append(
					StringUtil.emptyIfNull(address));
			return sBuffer.toString();
		}
	}

}
