package io.dcloud.app.utils;

/**
 * Bank card number checks used when adding a withdrawal account.
 */
public class ValidateUtils {

    /**
     * A bank card number: the right format and a valid check digit.
     */
    public static boolean isBankCardNumber(String number) {
        return isBankCardValid(number) && isCardNumberValid(number);
    }

    /**
     * Format only: 15 to 19 digits.
     */
    public static boolean isBankCardValid(String number) {
        return number != null && number.matches("\\d{15,19}");
    }

    /**
     * Luhn check over a digit string (the last digit is the check digit).
     */
    public static boolean isCardNumberValid(String number) {
        if (number == null || !number.matches("\\d{2,}")) {
            return false;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            int digit = number.charAt(i) - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 == 0;
    }
}
