package com.melvitra.www.entity.member;

/**
 * 描述：保证金退款记录
 */
public class RefundDepositLogBean {
}
