/*
 * A mutable holder for one item of a video section's feed. Each field is a String that stays null
 * until set; the id, title, big image, date and Android video link can be read back.
 */
package it.froggy.tg5.models;

/**
 * An item of a video section's feed.
 */
public class ServiziItemVO {

	private String contenuto;
	/**
	 * The id stays a String, so it is never converted to or compared as a number.
	 */
	private String id;
	private String titolo_lancio;
	private String descrizione_lancio;
	private String immagine_lancio_big;
	/**
	 * The date is stored as received text, with no date parsing.
	 */
	private String data;
	/**
	 * The video link is kept as given; the code that reads it decides how to play it.
	 */
	private String link_video_android;

	public void setContenuto(String contenuto) {
		this.contenuto = contenuto;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitolo_lancio() {
		return titolo_lancio;
	}

	public void setTitolo_lancio(String titolo_lancio) {
		this.titolo_lancio = titolo_lancio;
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

	public String getLink_video_android() {
		return link_video_android;
	}

	public void setLink_video_android(String link_video_android) {
		this.link_video_android = link_video_android;
	}
}
