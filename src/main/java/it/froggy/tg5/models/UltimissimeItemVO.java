/*
 * A mutable holder for one latest-news item: its content, title, kicker and description as
 * Strings, null until set. TG5App keeps a list of these, which UltimissimeFragment displays.
 */
package it.froggy.tg5.models;

/**
 * A latest-news item.
 */
public class UltimissimeItemVO {

	private String contenuto;
	private String titolo_lancio;
	private String occhiello_lancio;
	/**
	 * Title, kicker and description have getters for the list and the detail views; the content
	 * can only be set.
	 */
	private String descrizione_lancio;

	public void setContenuto(String contenuto) {
		this.contenuto = contenuto;
	}

	public String getTitolo_lancio() {
		return titolo_lancio;
	}

	public void setTitolo_lancio(String titolo_lancio) {
		this.titolo_lancio = titolo_lancio;
	}

	public String getOcchiello_lancio() {
		return occhiello_lancio;
	}

	public void setOcchiello_lancio(String occhiello_lancio) {
		this.occhiello_lancio = occhiello_lancio;
	}

	public String getDescrizione_lancio() {
		return descrizione_lancio;
	}

	public void setDescrizione_lancio(String descrizione_lancio) {
		this.descrizione_lancio = descrizione_lancio;
	}
}
