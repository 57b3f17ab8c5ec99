package com.ixvafen.gspA.folioview.controller;

public class FolioViewUtils
{
}
