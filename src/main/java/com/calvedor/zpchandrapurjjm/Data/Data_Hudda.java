/*
 * Builds a fixed in-memory list of id and label pairs in a shared static list, filled by a method
 * call rather than at class load.
 */
package com.calvedor.zpchandrapurjjm.Data;

import com.calvedor.zpchandrapurjjm.Pojo.Pojo_Hudda;

import java.util.ArrayList;

public class Data_Hudda {
    /**
     * Stays empty until Hudda_titles runs, so any caller that reads it first sees zero entries.
     */
    public static ArrayList<Pojo_Hudda> Pojo_Huddas = new ArrayList<>();

    /**
     * Appends seven entries on each call without clearing the list, so two calls leave fourteen.
     * The ids run "1","4","0","3","2","5","6", so a position in the list is not the same as an id.
     */
    public static void Hudda_titles() {
        Pojo_Hudda pojo_hudda = new Pojo_Hudda("1","उप अभियंता");
        Pojo_Huddas.add(pojo_hudda);
        pojo_hudda = new Pojo_Hudda("4","शाखा अभियंता");
        Pojo_Huddas.add(pojo_hudda);
        pojo_hudda = new Pojo_Hudda("0","कनिष्ठ अभियंता");
        Pojo_Huddas.add(pojo_hudda);
        pojo_hudda = new Pojo_Hudda("3","कनिष्ठ अभियंता कंत्राटी");
        Pojo_Huddas.add(pojo_hudda);
        pojo_hudda = new Pojo_Hudda("2","WAPCOS अभियंता");
        Pojo_Huddas.add(pojo_hudda);
        pojo_hudda = new Pojo_Hudda("5","NABARD PMC");
        Pojo_Huddas.add(pojo_hudda);
        pojo_hudda = new Pojo_Hudda("6","Tandon - PMC");
        Pojo_Huddas.add(pojo_hudda);

    }
}
