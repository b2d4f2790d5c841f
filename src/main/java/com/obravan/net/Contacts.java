/*
 * Mutable static base URLs for the REST API and the web pages.
 */
package com.obravan.net;

public class Contacts {
    public static String BASEURL = "https://app.starvote.example/prod-api/";
    public static String H5 = "https://h5.starvote.example/";
}
