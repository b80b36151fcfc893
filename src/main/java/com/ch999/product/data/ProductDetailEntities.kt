/*
 * Three empty marker classes with no fields or behavior.
 */
package com.ch999.product.data

class ProductSpecEntity

class DetailStaticEntity

class DetailNoCacheEntity
