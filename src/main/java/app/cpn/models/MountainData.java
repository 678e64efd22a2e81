/*
 * Holds a fixed table of coupon offers as string rows and turns it into Mountain objects for
 * callers. Each row of data is read by getListData, which fills one Mountain per row through its
 * setters and returns them in table order. The table is the only state here, and since it is
 * public and static, any change to it shows in the next list built.
 */
package app.cpn.models;

import java.util.ArrayList;

public class MountainData {

    /**
     * Each row has four strings in a fixed order: offer title, coupon code, short detail line and
     * usage text. getListData reads them by position, so a row with fewer than four entries makes
     * it throw ArrayIndexOutOfBoundsException.
     */
    public static String[][] data = new String[][]{
            {
                    "Zaoszczędź 63% zniżki",
                    "ALI676",
                    "Uzyskaj do 63% zniżki na całkowity zakup",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online.",
            },
            {
                    "Odbierz 4 dolary z kodem",
                    "AESUB448",
                    "Uzyskaj 4 $ zniżki z kodem",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "5 $ zniżki z kodem",
                    "ODYMILANI",
                    "Otrzymaj 5 USD zniżki na całkowite zamówienie",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Odbierz 4 dolary z kodem",
                    "SMR12",
                    "Zaoszczędź 4 USD z kuponem",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Zaoszczędź 15% z kodem kuponu",
                    "ZW55",
                    "Odbierz 15% z kodem kuponu",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Odbierz 4 USD zniżki z kodem kuponu",
                    "RQMY",
                    "Uzyskaj nawet 4 USD zniżki na zakup",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Odbierz 4 USD zniżki z kodem kuponu",
                    "AESUB128",
                    "Odbierz 4 $ zniżki z kodem",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Odbierz 4 USD zniżki z kodem kuponu",
                    "AESUB128",
                    "Odbierz 4 $ zniżki z kodem",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Zaoszczędź 40% zniżki",
                    "WA25",
                    "Skorzystaj z rabatu do 40% na swoje zamówienie",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Odbierz 4 dolary z kodem",
                    "ETERNAL171",
                    "Odbierz 4 $ zniżki z kodem rabatowym",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Odbierz 4 USD zniżki z kodem promocyjnym",
                    "LUCKY290",
                    "Odbierz 4 $ zniżki z kodem",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
            {
                    "Odbierz 4 dolary z kodem",
                    "ETERNAL171",
                    "Odbierz 4 $ zniżki z kodem rabatowym",
                    "Dotknij oferty, aby skopiować kod kuponu. Pamiętaj, aby wkleić kod podczas płatności. Tylko online."
            },
    };

    /**
     * Builds a new list of new Mountain objects on every call, so callers can change what they get
     * without touching the table or each other's lists. The result has exactly one entry per row.
     */
    public static ArrayList<Mountain> getListData() {
        ArrayList<Mountain> list = new ArrayList<>();
        // Walks the rows in declaration order, so list index i matches data[i]; rows with equal
        // contents still give separate entries, none merged.
        for (String[] aData : data) {
            Mountain mountain = new Mountain();
            // Position 0 is the title and position 1 the code. For example, the first row gives
            // the name "Zaoszczędź 63% zniżki" and the code "ALI676".
            mountain.setName(aData[0]);
            mountain.setCode(aData[1]);
            mountain.setMoreInfo(aData[2]);
            mountain.setDescription(aData[3]);
            list.add(mountain);
        }
        // An empty table would give an empty list, not null.
        return list;
    }
}
