package com.ixvafen.gspA.model;

public class Subscription
{
}
