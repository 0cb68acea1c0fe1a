/*
 * Carries one user record as fourteen private String fields, each bound by Gson to the JSON key in
 * its @SerializedName and reached through a matching getter and setter. It is the element type of
 * the lists in LoginResponce and responce_get_profile. Every value, including "mbl_verified",
 * "point" and "otp", stays text, so flags and numbers have to be compared or parsed as strings by
 * the caller.
 */
package info.welbeno.com.Model;

import com.google.gson.annotations.SerializedName;

public class ModelUserDetail {
    /**
     * Java field names differ from the JSON keys (user_id for "uid", Email for "eml", Mobile for
     * "mbl" and so on). Renaming a field leaves the JSON mapping as it is, but changing an
     * annotation value breaks it.
     */
    @SerializedName("uid")
    private String user_id;
    @SerializedName("eml")
    private String Email;
    @SerializedName("pass")
    private String Password;
    @SerializedName("firstname")
    private String Firstname;
    @SerializedName("lastname")
    private String Lastname;
    @SerializedName("mbl")
    private String Mobile;
    @SerializedName("mbl_verified")
    private String mbl_verified;
    @SerializedName("adds")
    private String Address;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getFirstname() {
        return Firstname;
    }

    public void setFirstname(String firstname) {
        Firstname = firstname;
    }

    public String getLastname() {
        return Lastname;
    }

    public void setLastname(String lastname) {
        Lastname = lastname;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getMbl_verified() {
        return mbl_verified;
    }

    public void setMbl_verified(String mbl_verified) {
        this.mbl_verified = mbl_verified;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getRadom_token() {
        return radom_token;
    }

    public void setRadom_token(String radom_token) {
        this.radom_token = radom_token;
    }

    /**
     * These fields sit after the accessors, but Gson binds them by reflection just like the ones
     * at the top, so the split has no effect on mapping.
     */
    @SerializedName("zip")
    private String zip;
    @SerializedName("city")
    private String city;
    @SerializedName("state")
    private String state;
    @SerializedName("otp")
    private String otp;
    @SerializedName("point")
    private String point;
    @SerializedName("radom_token")
    private String radom_token;

}
