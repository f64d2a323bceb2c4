package com.melvitra.www.entity.chat;

/**
 * System tip carried as message content: one tip for the sender and one for the receiver.
 */
public class SystemTipRedPackageBean {

    private AccountBean fromAccount;
    private AccountBean toAccount;

    public AccountBean getFromAccount() {
        return fromAccount;
    }

    public AccountBean getToAccount() {
        return toAccount;
    }

    public static class AccountBean {

        private String textContent;
        private String goddessCertTip;
        private String incomeTip;

        public String getTextContent() {
            return textContent;
        }

        public String getGoddessCertTip() {
            return goddessCertTip;
        }

        public String getIncomeTip() {
            return incomeTip;
        }
    }
}
