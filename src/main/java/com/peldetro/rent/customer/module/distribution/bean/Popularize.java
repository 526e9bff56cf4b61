package com.peldetro.rent.customer.module.distribution.bean;

public class Popularize {
}
