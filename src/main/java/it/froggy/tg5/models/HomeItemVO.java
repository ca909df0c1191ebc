/*
 * A mutable holder for one item of the home feed or of the extraordinary edition. Fields stay null
 * until their setters run, and only the title, big image, date, Android video link and video id
 * can be read back.
 */
package it.froggy.tg5.models;

import org.json.JSONArray;

/**
 * An item of the home feed or of the extraordinary edition.
 */
public class HomeItemVO {

	/**
	 * Every text field is a String kept exactly as given, with no trimming, parsing or validation.
	 */
	private String contenuto;
	private String titolo_lancio;
	private String occhiello_lancio;
	private String dettaglio_titolo;
	private String descrizione_lancio;
	private String immagine_lancio_big;
	/**
	 * The date stays as text, so any formatting or ordering is up to the code that reads it.
	 */
	private String data;
	private String shorturl;
	private String testoparagrafo;
	/**
	 * The Android playback link is held apart from idvideo; either may be null when the feed did
	 * not set it.
	 */
	private String link_video_android;
	/**
	 * The image list and the related items stay as raw JSONArray values, so their elements are
	 * never turned into model objects here.
	 */
	private JSONArray listaimmagini1;
	private JSONArray correlati;
	private String idvideo;

	public void setContenuto(String contenuto) {
		this.contenuto = contenuto;
	}

	public String getTitolo_lancio() {
		return titolo_lancio;
	}

	public void setTitolo_lancio(String titolo_lancio) {
		this.titolo_lancio = titolo_lancio;
	}

	public void setOcchiello_lancio(String occhiello_lancio) {
		this.occhiello_lancio = occhiello_lancio;
	}

	public void setDettaglio_titolo(String dettaglio_titolo) {
		this.dettaglio_titolo = dettaglio_titolo;
	}

	public void setDescrizione_lancio(String descrizione_lancio) {
		this.descrizione_lancio = descrizione_lancio;
	}

	public String getImmagine_lancio_big() {
		return immagine_lancio_big;
	}

	public void setImmagine_lancio_big(String immagine_lancio_big) {
		this.immagine_lancio_big = immagine_lancio_big;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public void setShorturl(String shorturl) {
		this.shorturl = shorturl;
	}

	public void setTestoparagrafo(String testoparagrafo) {
		this.testoparagrafo = testoparagrafo;
	}

	public String getLink_video_android() {
		return link_video_android;
	}

	public void setLink_video_android(String link_video_android) {
		this.link_video_android = link_video_android;
	}

	public void setListaimmagini1(JSONArray listaimmagini1) {
		this.listaimmagini1 = listaimmagini1;
	}

	public void setCorrelati(JSONArray correlati) {
		this.correlati = correlati;
	}

	public String getIdvideo() {
		return idvideo;
	}

	public void setIdvideo(String idvideo) {
		this.idvideo = idvideo;
	}
}
