/*
 * Picks the active customer build and maps it to two port strings, where CalDigit and yano get
 * their own pair and all other customers share the defaults.
 */
package velrifen.rs1;

public class Customer {
    public enum CUSTOMER {
        Accusys,
        Maxtronic,
        CalDigit,
        STARLine,
        yano,
        RAIDSYS,
        UIT
    };
    
    public static CUSTOMER getCustomer() {
        // Hard-coded, so both port getters currently return their defaults, 8921 and 8922.
        return CUSTOMER.Accusys;
    }
    
    public static String getGCPortNum() {
        String res = "8921";
        switch (getCustomer()) {
            case CalDigit:
                res = "8925";
                break;
            case yano:
                res = "8927";
                break;
            default:
                break;
        }
        
        return res;
    }
    
    public static String getGSPortNum() {
        // Offset from the matching getGCPortNum value by one for each customer.
        String res = "8922";
        switch (getCustomer()) {
            case CalDigit:
                res = "8926";
                break;
            case yano:
                res = "8928";
                break;
            default:
                break;
        }
        
        return res;
    }
}
