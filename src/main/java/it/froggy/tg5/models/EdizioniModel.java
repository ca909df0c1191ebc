/*
 * A mutable holder for the latest edition's title, description, image and video address; all
 * fields are Strings that stay null until set, and are returned as stored.
 */
package it.froggy.tg5.models;

/**
 * The latest edition of the news: its title, image and video address.
 */
public class EdizioniModel {

	private String titolo_lancio;
	private String descrizione_lancio;
	private String immagine;
	/**
	 * Stored as plain text; turning it into a playable URI is left to the reader.
	 */
	private String video_url;

	public String getTitolo_lancio() {
		return titolo_lancio;
	}

	public void setTitolo_lancio(String titolo_lancio) {
		this.titolo_lancio = titolo_lancio;
	}

	public void setDescrizione_lancio(String descrizione_lancio) {
		this.descrizione_lancio = descrizione_lancio;
	}

	public String getImmagine() {
		return immagine;
	}

	public void setImmagine(String immagine) {
		this.immagine = immagine;
	}

	public String getVideo_url() {
		return video_url;
	}

	public void setVideo_url(String video_url) {
		this.video_url = video_url;
	}
}
