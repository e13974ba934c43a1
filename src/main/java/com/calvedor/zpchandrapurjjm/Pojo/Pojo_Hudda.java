/*
 * Holds an id and a name as Strings, built through the two-argument constructor and kept in the
 * static list of Data_Hudda.
 */
package com.calvedor.zpchandrapurjjm.Pojo;

public class Pojo_Hudda {
    private String Hudda_Id;
    private String Hudda_Name;




    /**
     * Ids stay Strings such as "4", so compare them as text or parse them first.
     */
    public Pojo_Hudda(String Hudda_Id, String Hudda_Name) {
        this.Hudda_Id = Hudda_Id;
        this.Hudda_Name = Hudda_Name;
    }

    public String getHudda_Id() {
        return Hudda_Id;
    }

    public void setHudda_Id(String hudda_Id) {
        this.Hudda_Id = hudda_Id;
    }

    public String getHudda_Name() {
        return Hudda_Name;
    }

    public void setHudda_Name(String hudda_Name) {
        this.Hudda_Name = hudda_Name;
    }

}
