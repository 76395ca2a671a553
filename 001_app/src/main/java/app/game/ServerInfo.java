/*
 * Plain data holder describing a server: its creation time, name, host, version, language,
 * password, and contact and display details. Every field has a getter and setter with no checks,
 * so each string stays null and createdAt stays 0 until set.
 */
package app.game;

public class ServerInfo {

  /**
   * No unit is fixed here; the value is stored and returned exactly as given.
   */
  private long createdAt;
  private String name; 
  private String host;
  private String version;
  private String language;
  
  /**
   * Kept and returned as a plain String, exactly as set, with no transformation.
   */
  private String password;
  
  private String email;
  private String country;
  private String website;
  private String description;
  private String logo;
  
  public long getCreatedAt() {
    return createdAt;
  }

  public void setCreatedAt(long createdAt) {
    this.createdAt = createdAt;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getHost() {
    return host;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  public String getWebsite() {
    return website;
  }

  public void setWebsite(String website) {
    this.website = website;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getLogo() {
    return logo;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }
}
