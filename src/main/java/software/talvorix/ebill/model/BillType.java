/*
 * The two tariff kinds that PriceTable keys its tier lists by.
 */
package software.talvorix.ebill.model;

public enum BillType {
    HOME,
    INDUSTRY
}
