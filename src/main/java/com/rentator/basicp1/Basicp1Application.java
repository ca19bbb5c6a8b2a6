/*
 * Starts the Spring Boot application, scanning components across every com.rentator package rather
 * than only this one.
 */
package com.rentator.basicp1;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.rentator")
public class Basicp1Application {

	public static void main(String[] args) {
		SpringApplication.run(Basicp1Application.class, args);
	}
}
