package it.froggy.tg5.models;

/**
 * The extraordinary edition's model. The home screen keeps a field of this type but parses the
 * edition into HomeItemVO, so it holds nothing.
 */
public class StraordinariaModel {
}
